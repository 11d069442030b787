/*
 * Clears a shared refreshing flag once the category, pickup and shop paging lists have all
 * finished refreshing. snapshotFlow re-reads the three refresh load states whenever the Compose
 * state they read changes. Collection suspends until the calling coroutine is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop

class ShopsRefreshEffect(
    private val shopCategories: LazyPagingItems<ShopCategoryData>,
    private val pickupShops: LazyPagingItems<PickupShop>,
    private val shops: LazyPagingItems<ShopData>,
    private val isRefreshing: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        snapshotFlow {
            listOf(
                shopCategories.loadState.refresh,
                pickupShops.loadState.refresh,
                shops.loadState.refresh
            )
        }.collect { loadStates ->
            if (loadStates.none { it is LoadState.Loading }) {
                // This code only ever clears the flag. A state list with any Loading entry, such
                // as [NotLoading, Loading, Error], leaves it true, while Error counts as finished.
                isRefreshing.value = false
            }
        }
    }
}
