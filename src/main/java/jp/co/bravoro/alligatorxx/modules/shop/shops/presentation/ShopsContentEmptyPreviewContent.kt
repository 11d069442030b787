/*
 * Renders the shop list screen for previews from fixed lists. Each list is wrapped in a
 * single-page paging flow, and the screen gets default UI states and empty callbacks.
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
fun ShopsContentEmptyPreviewContent(
    categories: List<ShopCategory>,
    pickupShops: List<PickupShop>,
    shops: List<Shop>,
) {
    val mockUiState = ShopsUiState()

    // PagingData.from builds static data with no pending load, so the items show up without any
    // paging source.
    val pagedCategories = flowOf(PagingData.from(categories)).collectAsLazyPagingItems()
    val pagedPickupShops = flowOf(PagingData.from(pickupShops)).collectAsLazyPagingItems()
    val pagedShops = flowOf(PagingData.from(shops)).collectAsLazyPagingItems()
    val locationState = ShopsWarningMaskUiState()

    // The arguments are positional, so their order must follow ShopsContent's parameters; here
    // pickup shops come before categories.
    ShopsContent(
        mockUiState, pagedPickupShops, pagedCategories, pagedShops,
        {}, {}, {},
        {},
        {}, {}, {}, {}, false, locationState, {},
    )
}
