/*
 * Fragment with Hilt injection whose whole view is a ComposeView that renders AttributeRateScreen,
 * so the UI is built by Compose and not by a layout.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AttributeRateFragment: Hilt_AttributeRateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AttributeRateScreen()
        }
    }

}
