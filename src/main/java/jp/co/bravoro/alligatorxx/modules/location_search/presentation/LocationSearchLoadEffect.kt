package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser
import kotlinx.coroutines.CoroutineScope

/**
 * Load-state effect of the user grid: once a refresh that was loading has finished, the grid
 * scrolls back to the top; the pending signal then records whether a refresh is loading now.
 */
internal fun LocationSearchLoadEffect(
    locationSearchUsers: LazyPagingItems<LocationSearchUser>,
    lazyGridState: LazyGridState,
    pendingRefreshSignalDelegate: () -> Boolean,
    updatePendingRefreshSignal: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val refresh = locationSearchUsers.loadState.refresh
    if (pendingRefreshSignalDelegate() && refresh !is LoadState.Loading) {
        lazyGridState.scrollToItem(0, 0)
    }
    updatePendingRefreshSignal(refresh is LoadState.Loading)
}
