/*
 * Copies edited text into the shop data's other field, ignoring input over 255 characters.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

internal suspend fun ManagementShopEditViewModel.applyShopSns(newSns: String) {
    if (newSns.length > 255) return
    // If no shop is loaded, nothing changes.
    _uiState.value.shop?.let { shop ->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(other = newSns)
            )
        )
    }
}
