/*
 * Collects category lists from a flow into the view model's UI state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

import kotlinx.coroutines.flow.FlowCollector

class CategoriesCollector(private val model: ManagementShopEditViewModel) : FlowCollector<List<ManagementShopCategory>> {
    override suspend fun emit(value: List<ManagementShopCategory>) {
        // Each emission replaces the whole categories field, and every other state field is copied
        // unchanged.
        model._uiState.value = model._uiState.value.copy(categories = value)
    }
}
