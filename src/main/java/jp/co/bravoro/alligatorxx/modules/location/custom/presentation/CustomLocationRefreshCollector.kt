package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Clears the refreshing flag once the refresh load is no longer in progress
internal class CustomLocationRefreshCollector(private val isRefreshing: MutableState<Boolean>) :
    FlowCollector<LoadState> {
    override suspend fun emit(loadState: LoadState) {
        // NotLoading and Error both count as finished, so the flag clears after a failed refresh
        // too.
        val isLoading = loadState is LoadState.Loading
        // This never sets the flag to true.
        if (!isLoading) isRefreshing.value = false
    }
}
