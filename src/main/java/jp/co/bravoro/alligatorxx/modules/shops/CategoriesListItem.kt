/*
 * Renders one shop category from a paged list as an outlined button, and reports clicks on it
 * through a callback. The button's fill and border follow the category's selection flag.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.foundation.layout.ContextualFlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

@Composable
fun ShopsFragment.CategoriesListItem(
    scope: ContextualFlowRowScope,
    index: Int,
    categories: LazyPagingItems<ShopCategoryData>,
    onClickCategory: (ShopCategoryData)->Unit
        ) {
    // Indexing LazyPagingItems gives null while the page holding this position is not loaded yet,
    // and the access also tells paging that this position was reached.
    val category = categories[index]
    // Nothing is drawn while the item is null or while no name comes back for the value stored
    // under "language", so the button appears only once both exist.
    category?.getShopCategoryName(User.getInt("language"))?.also { categoryName ->
        OutlinedButton(
            modifier = Modifier.padding(start = 0.dp, end = 8.dp, top = 0.dp, bottom = 2.dp),
            colors =
                if (category.shopCategory.isSelected) {
                    // Selected categories get the primary-container fill with its matching content
                    // colour.
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer, contentColor = MaterialTheme.colorScheme.onPrimaryContainer)
                }
                else{
                    // Unselected categories get the plainer surface-container fill.
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer, contentColor = MaterialTheme.colorScheme.onSecondaryContainer)
                },
            onClick = { onClickCategory(category) },
            // Selected categories are drawn without an outline
            border = if (category.shopCategory.isSelected) null else ButtonDefaults.outlinedButtonBorder(),
        ) {
            CategoryButtonLabel(categoryName)
        }
    }
}
