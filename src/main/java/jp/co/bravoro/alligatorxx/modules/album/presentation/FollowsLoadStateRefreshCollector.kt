/*
 * Listens to paging load states and turns off the shared refreshing flag once loading stops.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class FollowsLoadStateRefreshCollector(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        // Any state other than Loading stops the spinner, whether the load succeeded or failed.
        if (state !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }
}
