/*
 * Holds the selected map position; null means no position is set.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class LocationSelectorUiState(val latLng: LatLng? = null)
