/*
 * Clears the shared isRefreshing flag whenever an emitted list of load states holds no Loading
 * entry, including an empty list. It never sets the flag to true.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class MediaScreenRefreshCollector<T : Any>(private val isRefreshing: MutableState<Boolean>) :
    FlowCollector<List<LoadState>> {
    override suspend fun emit(value: List<LoadState>) {
        if (value.none { it is LoadState.Loading }) {
            isRefreshing.value = false
        }
    }
}
