/*
 * Sets the promotion text; anything over 30 characters is ignored entirely, and nothing changes
 * while shop is null.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

internal suspend fun ManagementShopCreateViewModel.applyPromotion(newPromotion: String, ) {
    if(newPromotion.length > PROMOTION_MAX_LENGTH) return

    _uiState.value.shop?.let{ shop->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(promotion = newPromotion)
            )
        )
    }
}
