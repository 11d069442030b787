/*
 * On each true value, refreshes location and both banner sources but leaves the howling list
 * alone; a false value does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerViewModel
import kotlinx.coroutines.flow.FlowCollector

class HowlingScreenRefreshBannersCollector(
    private val howlingViewModel: HowlingViewModel,
    private val locationBannerViewModel: LocationBannerViewModel,
    private val eventBannerViewModel: EventBannerViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value.not()) return

        // Location is requested first, then the location banner, then the event banner.
        howlingViewModel.refreshLatLng()
        locationBannerViewModel.refresh()
        eventBannerViewModel.refresh()
    }
}
