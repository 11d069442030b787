/*
 * Collects shops from a flow into the UI state's shop field, which the update functions here later
 * read and edit.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

import kotlinx.coroutines.flow.FlowCollector

class ShopCollector(private val model: ManagementShopEditViewModel) : FlowCollector<ManagementShop> {
    override suspend fun emit(value: ManagementShop) {
        model._uiState.value = model._uiState.value.copy(shop = value)
    }
}
