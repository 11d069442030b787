/*
 * Feeds fixed lists into ShopsContent so it can be previewed. Each list becomes a single-page
 * PagingData inside a one-shot flow and is then collected as LazyPagingItems. Both callbacks do
 * nothing, and a fresh list state is remembered.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop
import kotlinx.coroutines.flow.flowOf

@Composable
fun ShopsFragment.ShopsContentsPreviewContent(
    categories: List<ShopCategoryData>, pickupShops: List<PickupShop>, shops: List<ShopData>
) {
    // PagingData.from builds data that is already loaded, so the lists show in full without any
    // paging source, and clicks on categories or on the coupon filter change nothing.
    ShopsContent(
        categories = flowOf(PagingData.from(categories)).collectAsLazyPagingItems(),
        pickupShops = flowOf(PagingData.from(pickupShops)).collectAsLazyPagingItems(),
        shops =  flowOf(PagingData.from(shops)).collectAsLazyPagingItems(),
        onClickedCoupon = {},
        onClickCategory = {},
        lazyListState = rememberLazyListState()
    )
}
