/*
 * Stores edited promotion text in the UI state's shop, ignoring input longer than 30 characters.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

internal suspend fun ManagementShopEditViewModel.applyShopPromotion(newPromotion: String) {
    if (newPromotion.length > 30) return
    // Without a loaded shop, the edit is dropped.
    _uiState.value.shop?.let { shop ->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(promotion = newPromotion)
            )
        )
    }
}
