/*
 * Draws ManagementShopsContent from a fixed shop list with default UI state and no-op callbacks.
 * The class is itself a composable lambda, so it can be passed wherever a `@Composable () -> Unit`
 * is expected.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import kotlinx.coroutines.flow.flowOf

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

private class ManagementShopsContentPreviewLambda(
    private val shops: List<ManagementShop>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ManagementShopsContent(
            uiState = ManagementShopsUiState(),
            managementShops = flowOf(PagingData.from(shops)).collectAsLazyPagingItems(),
            snackbarHostState = SnackbarHostState(),
            back = {},
            showDisclaimer = {},
            hideDisclaimer = {},
            showTermsOfShop = {},
            hideTermsOfShop = {},
            onPickupShopNoticeClick = {},
            onRefresh = {},
            onCreateClick = {},
            onManagementShopClick = {},
            renewal = {},
            onManagementCouponClick = {},
        )
    }
}
