/*
 * Wraps each fixed list in a single-page PagingData flow, collects it as lazy paging items, and
 * renders ShopsContent with default UI and warning-mask states, no-op callbacks and false, so the
 * screen can be previewed without a repository.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShop
import kotlinx.coroutines.flow.flowOf

@Composable
internal fun ShopsContentPreviewLambda(
    categories: List<ShopCategory>,
    pickupShops: List<PickupShop>,
    shops: List<Shop>,
) {
    // カテゴリ、ピックアップ、ショップの順に収集する
    val categoryItems = flowOf(PagingData.from(categories)).collectAsLazyPagingItems()
    val pickupShopItems = flowOf(PagingData.from(pickupShops)).collectAsLazyPagingItems()
    val shopItems = flowOf(PagingData.from(shops)).collectAsLazyPagingItems()
    // ShopsContent takes the pickup items before the category items, so the argument order here
    // differs from the collection order above.
    ShopsContent(
        ShopsUiState(),
        pickupShopItems,
        categoryItems,
        shopItems,
        { },
        { },
        { },
        { },
        { },
        { },
        { },
        { },
        false,
        ShopsWarningMaskUiState(),
        { },
    )
}
