/*
 * Two ways to draw the custom location screen. The composable fills the screen with a Box and
 * passes the current UI, mask and advertisement state to the fragment's CustomLocationContent,
 * with callbacks wired to the view model and the mask holder. When advertisements are enabled, it
 * also lays a banner at the bottom centre. The class holds a fragment and coordinates so that
 * Content can later render the fragment's CustomLocationScreen with no arguments.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation

@Composable
fun CustomLocationScreenContent(
    fragment: CustomLocationFragment,
    items: LazyPagingItems<CustomLocation>,
    uiState: State<CustomLocationUiState>,
    maskUiState: State<LocationSensitiveMaskUiState>,
    model: CustomLocationViewModel,
    advertisementEnabled: State<Boolean>,
    maskHolder: LocationSensitiveMaskViewModel,
    advertisementBannerViewModelLazy: Lazy<AdvertisementBannerViewModel>,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Reading .value on each State subscribes this composable to it, so a state change
        // recomposes the content. Search and user clicks go to the view model, and the last three
        // lambdas go to showAccept, dismissAccept and the trailing accept, in that order.
        fragment.CustomLocationContent(
            uiState.value,
            maskUiState.value,
            { model.openLocationSearch() },
            advertisementEnabled.value,
            items,
            { model.onUserClick(it) },
            {
                maskHolder.showAccept()
            },
            {
                maskHolder.dismissAccept()
            },
        ) { maskHolder.accept() }
        // The banner is drawn after the content inside the Box, so it sits on top. The lazy view
        // model is only resolved here while the flag is true.
        if (advertisementEnabled.value) {
            AdvertisementBanner(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                model = advertisementBannerViewModelLazy.value,
            )
        }
    }
}

class CustomLocationScreenContent(
    private val fragment: CustomLocationFragment,
    private val latitude: Double,
    private val longitude: Double
) {
    @Composable fun Content() { fragment.CustomLocationScreen(latitude = latitude, longitude = longitude) }
}
