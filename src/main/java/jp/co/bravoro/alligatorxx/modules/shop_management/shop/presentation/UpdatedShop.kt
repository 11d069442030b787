/*
 * Passes every field of a settings UI state to saveShop and returns the shop it yields.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal suspend fun ManagementShopSettingViewModel.updatedShop(state: ManagementShopSettingUiState): ManagementShop {
    // An id of -1 becomes null, so state.id -1 calls saveShop with id null while 7 stays 7;
    // addedImageUris goes in as addedImages.
    return saveShop(
        id = if (state.id == -1) null else state.id,
        name = state.name,
        description = state.description,
        address = state.address,
        url = state.url,
        other = state.other,
        promotion = state.promotion,
        latitude = state.latitude,
        longitude = state.longitude,
        selectedCategories = state.selectedCategories,
        images = state.images,
        socialMediaAccounts = state.socialMediaAccounts,
        initImages = state.initImages,
        addedImages = state.addedImageUris
    )
}
