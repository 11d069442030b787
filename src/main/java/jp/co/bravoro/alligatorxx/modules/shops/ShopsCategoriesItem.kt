/*
 * Wraps the category list in a full-width, padded list item, and shows it only when the paged
 * categories contain anything.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

@Composable
fun ShopsFragment.ShopsCategoriesItem(
    scope: LazyItemScope,
    categories: LazyPagingItems<ShopCategoryData>,
    onClickCategory: (ShopCategoryData) -> Unit
) {
    // itemCount is zero before the first page arrives and also when there are no categories; in
    // both cases nothing is emitted, so no empty padded row takes up space.
    if (categories.itemCount > 0) {
        CategoriesList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            categories = categories,
            onClickCategory = onClickCategory
        )
    }
}
