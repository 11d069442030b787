/*
 * Sets the shop URL when it has at most URL_MAX_LENGTH characters and a shop is loaded; otherwise
 * nothing changes.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

internal suspend fun ManagementShopCreateViewModel.applyUrl(newUrl: String, ) {
    if(newUrl.length > URL_MAX_LENGTH) return

    _uiState.value.shop?.let{ shop->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(url = newUrl)
            )
        )
    }
}
