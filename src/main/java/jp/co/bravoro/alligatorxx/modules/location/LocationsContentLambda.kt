/*
 * Composable wrapper that renders the fragment's LocationsScreen with the advertisement banner
 * ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel

class LocationsContentLambda(private val locationsFragment: LocationsFragment, private val advertisementBannerViewModel: Lazy<AdvertisementBannerViewModel>) {
    @Composable
    operator fun invoke() {
        // Reading value here creates the ViewModel on first composition, not when this wrapper is
        // constructed.
        locationsFragment.LocationsScreen(
            advertisementBannerViewModel = advertisementBannerViewModel.value
        )
    }
}
