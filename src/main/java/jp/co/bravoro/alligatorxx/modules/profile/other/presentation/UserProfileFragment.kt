/*
 * Hosts the themed user profile screen in a Hilt-injected fragment. Instead of inflating a layout,
 * the fragment builds a ComposeView that renders themedUserProfileScreen, which wraps
 * UserProfileScreen in AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

internal val themedUserProfileScreen: @Composable () -> Unit = @Composable {
    AppTheme {
        UserProfileScreen()
    }
}

@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // follows the view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                themedUserProfileScreen()
            }
        }
    }

}
