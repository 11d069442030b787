/*
 * Holds one shared lambda that draws a CircularProgressIndicator. Its AnimatedVisibilityScope
 * receiver means it can only be passed as AnimatedVisibility content.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIncomingCallScreenKt {

    // Content shown inside AnimatedVisibility while loading
    @JvmField
    var lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
      CircularProgressIndicator()
	}
}
