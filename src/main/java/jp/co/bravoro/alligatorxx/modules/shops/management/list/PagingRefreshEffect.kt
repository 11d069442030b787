package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

/**
 * Tells, each time the list's refresh state or size changes, whether the no-contents message is due: the refresh has
 * ended and the list holds no shop. While a refresh runs it tells false.
 */
internal suspend fun pagingRefreshEffect(
    items: LazyPagingItems<ShopData>,
    onNoContents: (Boolean) -> Unit,
) {
    snapshotFlow { items.loadState.refresh to items.itemCount }.collect { (refresh, count) ->
        onNoContents(refresh is LoadState.NotLoading && count == 0)
    }
}
