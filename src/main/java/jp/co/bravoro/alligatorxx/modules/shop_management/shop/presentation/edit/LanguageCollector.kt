/*
 * Collects integer language codes from a flow and stores in the UI state the Language that
 * Language.find gives for each.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.profile.data.Language

import kotlinx.coroutines.flow.FlowCollector

class LanguageCollector(private val model: ManagementShopEditViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._uiState.value = model._uiState.value.copy(language = Language.find(value))
    }
}
