package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Clears the refreshing flag as soon as the observed load state is no longer loading.
internal class FootprintFollowRefreshCollector(
    private val isRefreshing: MutableState<Boolean>,
) : FlowCollector<LoadState> {
    override suspend fun emit(loadState: LoadState) {
        // Both NotLoading and Error end a refresh. This collector only ever clears the flag and
        // never sets it.
        if (loadState !is LoadState.Loading) isRefreshing.value = false
    }
}
