/*
 * Stores the categories chosen for the loaded shop and ends loading once a non-empty list arrives.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

internal class CategoriesUpdate(private val newCategories: List<ManagementShopCategory>, private val viewModel: ManagementShopCreateViewModel) {
    operator fun invoke() {
        // An empty list leaves isLoading as it was.
        if (newCategories.isNotEmpty()) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false
            )
        }
        // The state is read again after the write above, so this copy keeps isLoading = false.
        val shop = viewModel._uiState.value.shop
        if (shop != null) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                shop = shop.copy(
                    categories = newCategories
                )
            )
        }
    }

}
