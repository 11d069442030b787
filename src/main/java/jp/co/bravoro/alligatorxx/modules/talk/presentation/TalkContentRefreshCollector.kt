package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

// Ends the pull-to-refresh indicator once the refresh load is no longer in progress.
internal class TalkContentRefreshCollector(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        // Both NotLoading and Error end the indicator, so a failed refresh never leaves it
        // spinning.
        if (state !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }
}
