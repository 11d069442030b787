/*
 * Watches the refresh load state of the paged locations and hands each change to
 * CustomLocationRefreshCollector, which clears isRefreshing once the refresh stops loading. run
 * suspends for as long as the calling coroutine stays active.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation

internal class CustomLocationRefreshEffect(
    private val customLocations: LazyPagingItems<CustomLocation>,
    private val isRefreshing: MutableState<Boolean>
) {
    suspend fun run() {
        // snapshotFlow reads loadState.refresh again after each snapshot change and emits only
        // values that differ from the previous one.
        snapshotFlow { customLocations.loadState.refresh }
            .collect(CustomLocationRefreshCollector(isRefreshing))
    }
}
