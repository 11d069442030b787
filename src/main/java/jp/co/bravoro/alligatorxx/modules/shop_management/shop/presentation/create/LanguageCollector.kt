/*
 * Turns each integer a flow emits into a Language via Language.find and stores it in the view
 * model's UI state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageCollector(private val viewModel: ManagementShopCreateViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            language = Language.find(value)
        )
    }

}
