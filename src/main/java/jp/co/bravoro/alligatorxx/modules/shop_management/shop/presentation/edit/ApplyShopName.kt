/*
 * Writes an edited shop name into the shop held in the UI state, ignoring input over 100
 * characters.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

internal suspend fun ManagementShopEditViewModel.applyShopName(newName: String) {
    if (newName.length > 100) return
    // This runs before the shop null check, so the error is hidden even when no shop is loaded.
    if (newName.isNotEmpty()) _uiState.value = _uiState.value.copy(isNameEmptyErrorVisible = false)

    _uiState.value.shop?.let { shop ->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(name = newName)
            )
        )
    }
}
