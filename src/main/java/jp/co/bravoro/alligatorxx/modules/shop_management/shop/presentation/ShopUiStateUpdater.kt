package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Loads a fetched shop into the UI state.
 */
internal class ShopUiStateUpdater(
    private val viewModel: ManagementShopSettingViewModel
) : FlowCollector<ManagementShop> {
    override suspend fun emit(value: ManagementShop) {
        val shop = value
        val data = shop.data

        // Switches to the main dispatcher before writing the state.
        withContext(Dispatchers.Main) {
            // Each init* field gets the same loaded value as its editable field, so both start out
            // equal. The thumbnail is the first image flagged isThumbnail, or null if no image is
            // flagged.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                id = data.id,
                name = data.name,
                description = data.description,
                address = data.address,
                url = data.url,
                other = data.other,
                promotion = data.promotion,
                latitude = data.latitude,
                longitude = data.longitude,
                selectedCategories = shop.categories,
                initSelectedCategories = shop.categories,
                initAddress = data.address,
                initUrl = data.url,
                initOther = data.other,
                initPromotion = data.promotion,
                initLatitude = data.latitude,
                initLongitude = data.longitude,
                images = shop.images,
                initImages = shop.images,
                socialMediaAccounts = shop.socialMediaAccounts,
                initSocialMediaAccounts = shop.socialMediaAccounts,
                thumbnail = shop.images.find { it.isThumbnail }?.imageId,
                initName = data.name,
                initDescription = data.description
            )

        }
    }
}
