/*
 * On each true value, refreshes location, the paged howling list and both banner sources in that
 * order; a false value does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerViewModel
import kotlinx.coroutines.flow.FlowCollector

class HowlingScreenRefreshAllCollector(
    private val howlingViewModel: HowlingViewModel,
    private val howlings: LazyPagingItems<Howling>,
    private val locationBannerViewModel: LocationBannerViewModel,
    private val eventBannerViewModel: EventBannerViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value.not()) return

        howlingViewModel.refreshLatLng()
        // refresh() only starts a new load and returns; the new pages arrive later through the
        // paging load states.
        howlings.refresh()
        // Both banner view models are refreshed even when the list refresh is still running.
        locationBannerViewModel.refresh()
        eventBannerViewModel.refresh()
    }
}
