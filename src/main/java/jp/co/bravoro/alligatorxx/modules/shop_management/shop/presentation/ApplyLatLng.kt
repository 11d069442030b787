package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.location.LatLng

/**
 * Sets both the current and init coordinates, so the two pairs start out equal.
 */
internal suspend fun ManagementShopSettingViewModel.applyLatLng(latLng: LatLng) {
    _uiState.value = _uiState.value.copy(
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        initLatitude = latLng.latitude,
        initLongitude = latLng.longitude
    )
}
