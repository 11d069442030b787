/*
 * Maps each emitted integer through Language.find and stores the result as the UI state's current
 * language, leaving other fields unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageUiStateUpdater(
    private val viewModel: ManagementShopSettingViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            currentLanguage = Language.find(value)
        )
    }
}
