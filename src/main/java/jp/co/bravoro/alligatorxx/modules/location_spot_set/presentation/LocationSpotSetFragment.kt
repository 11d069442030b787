/*
 * Builds the fragment's view in code as a ComposeView that draws the location spot set screen
 * inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class LocationSpotSetFragment : Hilt_LocationSpotSetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, so state survives being detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The theme wraps the screen so its colours and typography reach every child.
            setContent { AppTheme { LocationSpotSetScreen() } }
        }
}
