/*
 * Writes an edited address into the shop held in the UI state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

suspend fun updateAddress(model: ManagementShopEditViewModel, newAddress: String) {
    // Addresses longer than 100 characters are ignored
    if (newAddress.length > 100) return
    // With no shop loaded the edit is dropped, and an address of exactly 100 characters still
    // passes.
    model._uiState.value.shop?.let { model._uiState.value = model._uiState.value.copy(
        shop = it.copy(
            data = it.data.copy(address = newAddress)
        )
    ) }
}
