/*
 * Hosts a Compose screen inside a fragment. newInstance stores a latitude and longitude in the
 * fragment's arguments, and onCreateView builds a ComposeView that draws HowlingSpotScreen with
 * two view models: HowlingSpotViewModel, scoped to this fragment, and
 * AdvertisementBannerViewModel, scoped to the host activity.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class HowlingSpotFragment : Hilt_HowlingSpotFragment() {
    companion object {
        fun newInstance(latitude: Double, longitude: Double) = HowlingSpotFragment().apply {
            arguments = bundleOf(
                "latitude" to latitude,
                "longitude" to longitude
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view detaches, so it stays alive while the fragment is on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Because it comes from activityViewModels, this banner view model is shared with
            // other fragments in the same activity.
            val advertisementBannerViewModel: AdvertisementBannerViewModel by activityViewModels()
            val viewModel: HowlingSpotViewModel by viewModels()

            // requireArguments throws IllegalStateException when no arguments bundle was set, so
            // the fragment has to be created through newInstance or given arguments some other
            // way.
            val args = requireArguments()
            val latitude = args.getDouble("latitude", Geolocation.getCurrentLatitude())
            val longitude = args.getDouble("longitude", Geolocation.getCurrentLongitude())

            setContent {
                AppTheme {
                    HowlingSpotScreen(
                        howlingSpotViewModel = viewModel,
                        advertisementBannerViewModel = advertisementBannerViewModel
                    )
                }
            }
        }
    }
}
