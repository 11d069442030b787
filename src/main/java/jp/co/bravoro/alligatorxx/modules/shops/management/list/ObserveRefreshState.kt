/*
 * Watches the paged list's refresh load state and sets the refreshing flag to false whenever that
 * state is not Loading, whether NotLoading or Error.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal suspend fun observeRefreshState(
    items: LazyPagingItems<ShopData>,
    isRefreshing: MutableState<Boolean>,
) {
    // Never sets the flag true, and suspends until the calling coroutine is cancelled.
    snapshotFlow { items.loadState.refresh }.collect { loadState ->
        if (loadState !is LoadState.Loading) isRefreshing.value = false
    }
}
