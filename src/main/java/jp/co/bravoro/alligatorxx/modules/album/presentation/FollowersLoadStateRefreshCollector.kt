/*
 * Receives paging load states and clears the shared refresh flag when loading ends.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class FollowersLoadStateRefreshCollector(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        // Both NotLoading and Error end the refresh. This collector never sets the flag to true.
        if (state !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }
}
