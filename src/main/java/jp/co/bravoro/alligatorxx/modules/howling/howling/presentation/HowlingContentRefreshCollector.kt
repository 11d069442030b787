/*
 * Clears a refresh flag once a collected Paging LoadState is no longer Loading.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class HowlingContentRefreshCollector(
    private val isRefreshingState: MutableState<Boolean>
) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        // Both NotLoading and Error end the refresh, so a failed load still clears the flag.
        if (value !is LoadState.Loading) {
            isRefreshingState.value = false
        }
    }
}
