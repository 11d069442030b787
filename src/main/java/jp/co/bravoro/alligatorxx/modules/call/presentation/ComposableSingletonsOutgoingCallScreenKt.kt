/*
 * Holds one shared lambda that draws a CircularProgressIndicator. Its AnimatedVisibilityScope
 * receiver limits it to AnimatedVisibility content.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * The var field can be reassigned, and every later reader then gets the new content.
 */
internal object ComposableSingletonsOutgoingCallScreenKt {

    // Content shown inside AnimatedVisibility while loading
    @JvmField
    var lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
      CircularProgressIndicator()
	}
}
