/*
 * Shows the Compose map screen inside a Hilt-injected fragment by returning a ComposeView that
 * renders LocationSelectMapScreen.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationSelectMapFragment: Hilt_LocationSelectMapFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is merely detached, so the screen survives temporary detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                LocationSelectMapScreen()
            }
        }
    }
}
