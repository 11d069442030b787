/*
 * Holds two shared composable lambdas: lambda1 draws OutgoingCallScreen, and lambda2 wraps that in
 * AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

internal object ComposableSingletonsOutgoingCallFragmentKt {

    /**
     * Draws OutgoingCallScreen with its default arguments and applies no theme itself.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
      OutgoingCallScreen()
	}
    /**
     * Reads lambda1 each time it runs, not once at creation, so reassigning lambda1 changes what
     * this themed wrapper shows.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
      AppTheme(lambda1)
	}
}
