/*
 * Writes an edited description into the shop held in the UI state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

suspend fun updateDescription(model: ManagementShopEditViewModel, newDescription: String) {
    // Descriptions longer than 10000 characters are ignored
    if (newDescription.length > 10000) return
    // Skipped when shop is null, and a description of exactly 10000 characters passes the check
    // above.
    model._uiState.value.shop?.let { model._uiState.value = model._uiState.value.copy(
        shop = it.copy(
            data = it.data.copy(description = newDescription)
        )
    ) }
}
