/*
 * Draws one row of the paged shop list. It shows the shop at the given index, with a divider above
 * every row after the first, and passes the click callbacks on to the ManagementShop row
 * composable.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

private class ManagementShopItems(
    private val managementShops: LazyPagingItems<ManagementShop>,
    private val onManagementShopClick: (ManagementShop) -> Unit,
    private val onRenewalClick: (Int) -> Unit,
    private val onManagementCouponClick: (ManagementShop) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading by index also tells Paging that this position was accessed, which can start
        // loading more pages. A null result (a placeholder not yet loaded) draws nothing, not even
        // the divider.
        val shop = managementShops[index] ?: return

        // Separate every item from the previous one
        if (index != 0) {
            // Index 0 gets no divider, so n rows show n−1 dividers, each indented 16dp at the
            // start only.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp)
            )
        }

        ManagementShop(
            shop,
            onManagementShopClick,
            onRenewalClick,
            onManagementCouponClick,
        )
    }
}
