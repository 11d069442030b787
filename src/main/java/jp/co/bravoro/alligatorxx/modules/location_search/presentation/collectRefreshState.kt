/*
 * Suspends until its coroutine is cancelled, and passes each change in the paged users' refresh
 * state to a WasRefreshingCollector bound to the grid and the flag.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser

internal suspend fun collectRefreshState(
    locationSearchUsers: LazyPagingItems<LocationSearchUser>,
    lazyGridState: LazyGridState,
    wasRefreshing: MutableState<Boolean>,
) {
    // snapshotFlow emits only when the refresh state it reads differs from the previous one.
    snapshotFlow { locationSearchUsers.loadState.refresh }
        .collect(WasRefreshingCollector(lazyGridState, wasRefreshing))
}
