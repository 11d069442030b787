/*
 * Turns a shared Compose refresh flag off whenever a collected paging LoadState is anything but
 * Loading, that is NotLoading or Error.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class LocationContentRefreshCollector(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        if (value !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }
}
