/*
 * Hosts the Compose location map screen inside a Hilt-injected Fragment by returning a ComposeView
 * as the fragment's view.
 */
package jp.co.bravoro.alligatorxx.modules.location_map.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationMapFragment : Hilt_LocationMapFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            // This disposes the composition when the view's lifecycle ends rather than the
            // fragment's. It is released when the view is torn down, for example on the back
            // stack, even though the fragment instance survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LocationMapScreen()
            }
        }
}
