/*
 * Replaces the shop's chosen categories in the UI state and ends loading once a non-empty list
 * arrives.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

suspend fun updateCategories(model: ManagementShopEditViewModel, newCategories: List<ManagementShopCategory>) {
    // An empty list leaves isLoading as it was, but the shop's categories are still cleared below.
    if (newCategories.isNotEmpty()) model._uiState.value = model._uiState.value.copy(isLoading = false)
    model._uiState.value.shop?.let { model._uiState.value = model._uiState.value.copy(
        shop = it.copy(categories = newCategories)
    ) }
}
