/*
 * Takes each category list a flow emits and stores it as the available categories in the view
 * model's UI state, replacing the previous list.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector(private val viewModel: ManagementShopCreateViewModel) : FlowCollector<List<ManagementShopCategory>> {
    override suspend fun emit(value: List<ManagementShopCategory>) {
        viewModel._uiState.value =
            viewModel._uiState.value.copy(categories = value)

    }

}
