/*
 * Draws the shop list inside a box, with a scroll-to-top button overlaid at the bottom center.
 * Both use one lazy list state, so the button follows the list's scroll position and can move it.
 * Being a composable over BoxScope, it must be invoked from inside a box. All click and renewal
 * handlers pass through unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal class ManagementShopsPullToRefreshContent(
    private val managementShops: LazyPagingItems<ManagementShop>,
    private val onCreateClick: () -> Unit,
    private val onManagementShopClick: (ManagementShop) -> Unit,
    private val renewal: (purchaseNumber: Int) -> Unit,
    private val onManagementCouponClick: (ManagementShop) -> Unit,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // One state object shared by the list and the button below.
        val scrollState = managementShops.rememberLazyListState()
        ManagementShops(
            items = managementShops,
            state = scrollState,
            onCreateClick = onCreateClick,
            onManagementShopClick = onManagementShopClick,
            onRenewalClick = renewal,
            onManagementCouponClick = onManagementCouponClick,
        )
        ScrollToTopButton(
            scrollableState = scrollState,
            modifier = with(boxScope) {
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
            }
        )
    }
}
