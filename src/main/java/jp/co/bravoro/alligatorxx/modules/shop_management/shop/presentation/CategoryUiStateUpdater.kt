/*
 * Copies each emitted category list into the view model's UI state, changing only categories and
 * keeping every other field.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryUiStateUpdater(
    private val viewModel: ManagementShopSettingViewModel
) : FlowCollector<List<ManagementShopCategory>> {
    /**
     * An empty list is stored as is.
     */
    override suspend fun emit(value: List<ManagementShopCategory>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            categories = value
        )
    }
}
