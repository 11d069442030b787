/*
 * Draws one row of the paged shop list at a given index. It passes the shop and its two click
 * handlers to the fragment's row composable, and puts an inset divider below every row except the
 * last.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

private class ManagementShopsItemContent(
    private val shops: LazyPagingItems<ShopData>,
    private val fragment: ManagementShopsFragment,
    private val onClickManagementShop: (ShopData) -> Unit,
    private val onClickRenewal: (ShopData) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // A null item, such as a placeholder that has not loaded yet, draws nothing, not even a
        // divider.
        shops[i]?.let {
            fragment.ManagementShop(
                it,
                onClickManagementShop,
                onClickRenewal,
            )
            // With 3 items, indexes 0 and 1 get a divider and index 2 does not.
            if (i != shops.itemCount - 1)
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp),
                )
        }
    }
}
