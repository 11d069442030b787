/*
 * Clears a refresh flag as soon as the collected LoadState is NotLoading or Error. Loading
 * emissions leave the flag as it is.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * LoadState が Loading 以外に変わったら isRefreshing を false にする。
 */
class HowlingContentRefreshCollector(
    private val isRefreshing: MutableState<Boolean>,
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        if (value !is LoadState.Loading) isRefreshing.value = false
    }
}
