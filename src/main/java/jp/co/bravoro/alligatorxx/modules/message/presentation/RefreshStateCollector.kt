/*
 * Mirrors the paging refresh load state into isRefreshing: true while the refresh is Loading, and
 * false once it is NotLoading or Error.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RefreshStateCollector(
    private val messages: LazyPagingItems<Message>,
    private val isRefreshing: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads loadState.refresh whenever that Compose state changes, and it
        // emits only when the value differs from the last one.
        val snapshotFlow: Flow<LoadState> = snapshotFlow {
            messages.loadState.refresh
        }
        // collect never returns on its own; it suspends until the calling coroutine is cancelled.
        snapshotFlow.collect { refresh ->
            isRefreshing.value = refresh is LoadState.Loading
        }
    }
}
