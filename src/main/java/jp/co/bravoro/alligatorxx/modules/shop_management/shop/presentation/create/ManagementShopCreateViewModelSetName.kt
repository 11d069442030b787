/*
 * Sets the shop name up to NAME_MAX_LENGTH characters and clears the empty-name error once the
 * name is non-empty.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

internal suspend fun ManagementShopCreateViewModel.applyName(newName: String, ) {
    if(newName.length > NAME_MAX_LENGTH) return
    // Runs before the shop check, so the error clears even while shop is null.
    if(newName.isNotEmpty()) _uiState.value = _uiState.value.copy(isNameEmptyErrorVisible = false)
    _uiState.value.shop?.let{ shop->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(name = newName)
            )
        )
    }
}
