package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop
import kotlinx.coroutines.flow.flowOf

class ShopsContentsPreviewContent(
    private val fragment: ShopsFragment,
    private val categories: List<ShopCategoryData>,
    private val pickupShops: List<PickupShop>,
    private val shops: List<ShopData>
) {
    @Composable
    operator fun invoke() {
        // Each fixed list is wrapped as a single static PagingData page, so ShopsContent renders
        // without any pager or data source, and both callbacks do nothing.
        fragment.ShopsContent(
            flowOf(PagingData.from(categories)).collectAsLazyPagingItems(),
            flowOf(PagingData.from(pickupShops)).collectAsLazyPagingItems(),
            flowOf(PagingData.from(shops)).collectAsLazyPagingItems(),
            false,
            {},
            {},
            rememberLazyListState(),
        )
    }
}
