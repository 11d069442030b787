/*
 * Writes a new shop description into the UI state, unless the text is too long or no shop is
 * loaded.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

internal suspend fun ManagementShopCreateViewModel.applyDescription(newDescription: String, ) {
    // For example, a 10001-character paste is dropped whole and the old text stays.
    if(newDescription.length > DESCRIPTION_MAX_LENGTH) return

    _uiState.value.shop?.let{ shop->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(description = newDescription)
            )
        )
    }
}
