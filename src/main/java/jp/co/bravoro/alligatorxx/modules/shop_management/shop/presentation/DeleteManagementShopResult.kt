package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

/**
 * Uses the id held in the state when called and returns the result of delete unchanged.
 */
internal suspend fun ManagementShopSettingViewModel.deleteManagementShopResult(): Boolean {
    val shopId = _uiState.value.id
    return delete(shopId)
}
