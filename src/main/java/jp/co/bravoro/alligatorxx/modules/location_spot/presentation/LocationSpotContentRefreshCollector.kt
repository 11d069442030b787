/*
 * Drives a pull-to-refresh flag from paging load states: when collected from a LoadState flow, it
 * clears the shared Compose state once loading stops, and it never sets the flag to true itself.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class LocationSpotContentRefreshCollector(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        clearRefreshingUnlessLoading(value, isRefreshing)
    }

    private fun clearRefreshingUnlessLoading(
        loadState: LoadState,
        isRefreshing: MutableState<Boolean>
    ) {
        // Both NotLoading and Error end the refresh, so a failed load also stops the indicator.
        if (loadState !is LoadState.Loading) isRefreshing.value = false
    }
}
