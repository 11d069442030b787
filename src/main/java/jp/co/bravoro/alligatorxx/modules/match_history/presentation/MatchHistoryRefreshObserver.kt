/*
 * Mirrors the paging refresh load state into a boolean. snapshotFlow emits each new refresh state
 * read from the items, and a RefreshStateCollector writes into isRefreshing; the call suspends
 * while collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.location_search.presentation.RefreshStateCollector
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory

internal suspend fun observeRefresh(
    items: LazyPagingItems<MatchHistory>,
    isRefreshing: MutableState<Boolean>
) {
    snapshotFlow { items.loadState.refresh }
        .collect(RefreshStateCollector(isRefreshing))
}
