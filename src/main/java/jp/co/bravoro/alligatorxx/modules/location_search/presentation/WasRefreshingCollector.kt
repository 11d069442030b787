/*
 * Scrolls the grid to its first item when paging leaves the Loading state, and keeps a shared flag
 * recording whether the previous state was Loading.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class WasRefreshingCollector(
    private val lazyGridState: LazyGridState,
    private val wasRefreshing: MutableState<Boolean>,
) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        // Scroll back to the top once a refresh has finished loading
        if (wasRefreshing.value && state !is LoadState.Loading) {
            lazyGridState.scrollToItem(0, 0)
        }
        // This runs after the check so the next emission is compared with this one. For example,
        // Loading sets the flag true, and then NotLoading scrolls the grid and sets it false.
        wasRefreshing.value = state is LoadState.Loading
    }
}
