/*
 * Shows the location selector as a Compose screen inside a Fragment. The view returned is a
 * ComposeView that draws LocationSelectorScreen within AppTheme, and @AndroidEntryPoint lets Hilt
 * inject into the fragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class LocationSelectorFragment : Hilt_LocationSelectorFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).apply {
        // Frees the composition when the view tree's lifecycle owner is destroyed, so it follows
        // the fragment's view rather than window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                LocationSelectorScreen()
            }
        }
    }
}
