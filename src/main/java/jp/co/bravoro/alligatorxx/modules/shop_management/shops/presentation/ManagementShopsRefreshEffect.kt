/*
 * Copies the refresh load state of the paged shop list into a boolean flag. The flag is true while
 * a refresh is Loading and false for any other refresh state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectRefreshState(
    managementShops: LazyPagingItems<ManagementShop>,
    isRefreshing: MutableState<Boolean>,
) {
    // snapshotFlow emits again whenever the observed loadState.refresh changes, and collect
    // suspends until the calling scope is cancelled.
    snapshotFlow { managementShops.loadState.refresh }.collect { refreshState ->
        isRefreshing.value = refreshState is LoadState.Loading
    }
}
