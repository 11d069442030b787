/*
 * Stores an edited URL in the loaded shop of the UI state; text over 255 characters is rejected
 * before any copy.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

internal suspend fun ManagementShopEditViewModel.applyShopUrl(newUrl: String) {
    // URLのバリデーションは実施しない
    if (newUrl.length > 255) return
    _uiState.value.shop?.let { shop ->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(data = shop.data.copy(url = newUrl))
        )
    }
}
