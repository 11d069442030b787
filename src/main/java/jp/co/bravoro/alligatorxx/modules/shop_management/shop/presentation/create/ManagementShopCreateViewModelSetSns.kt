/*
 * Writes SNS text into data.other; input longer than SNS_MAX_LENGTH, or a null shop, leaves the
 * state unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

internal suspend fun ManagementShopCreateViewModel.applySns(newSns: String, ) {
    if(newSns.length > SNS_MAX_LENGTH) return

    _uiState.value.shop?.let{ shop->
        _uiState.value = _uiState.value.copy(
            shop = shop.copy(
                data = shop.data.copy(other = newSns)
            )
        )
    }
}
