/*
 * Shows the footprint screen as Compose content and passes FootprintScreen a flag, taken from a
 * Hilt-provided view model, for whether the advertisement banner is enabled.
 */
package jp.co.bravoro.alligatorxx.modules.footprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel

@AndroidEntryPoint
class FootprintFragment : Hilt_FootprintFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The flag is collected with false as its starting value, so the screen first draws
            // without advertisements and recomposes when isEnabled emits.
            FootprintScreen(advertisementEnabled = hiltViewModel<AdvertisementBannerViewModel>().isEnabled.collectAsState(false).value)
        }
    }
}
