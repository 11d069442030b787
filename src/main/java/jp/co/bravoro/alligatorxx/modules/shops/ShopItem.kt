/*
 * Renders the shop at a given position of a paged list with padding, followed by a divider.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

@Composable
fun ShopsFragment.ShopItem(
    scope: LazyItemScope,
    index: Int,
    shops: LazyPagingItems<ShopData>,
        ) {
    // A null slot, meaning its page has not loaded yet, draws nothing, not even the divider, so no
    // bare separators pile up.
    shops[index]?.also {
        Shop(
            Modifier
                .padding(8.dp),
            it
        )
        HorizontalDivider()
    }
}
