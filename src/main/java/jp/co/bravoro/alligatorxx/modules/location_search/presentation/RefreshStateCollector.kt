/*
 * Receives paging load states and clears the shared refreshing flag once any state other than
 * Loading arrives; it never sets the flag to true.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateCollector(
    private val isRefreshing: MutableState<Boolean>,
) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        if (state !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }
}
