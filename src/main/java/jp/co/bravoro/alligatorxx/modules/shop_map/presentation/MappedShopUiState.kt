/*
 * Immutable state for the shop map screen: camera zoom, the loaded shops, the visible bounds, the
 * map center, the focused shop id, and display language and units.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop

data class MappedShopUiState(
    val hasCoupon: Boolean = false,
    val refreshable: Boolean = false,
    val zoom: Float = 18f,
    val shops: List<MappedShop>? = null,
    val northeastLat: Double? = null,
    val northeastLng: Double? = null,
    val southwestLat: Double? = null,
    val southwestLng: Double? = null,
    val centerLat: Double = Geolocation.getCurrentLatitude(),
    val centerLng: Double = Geolocation.getCurrentLongitude(),
    val focusedShopId: Int? = null, // フォーカスされた店舗のID
    val language: Language = Language.JAPANESE,
    val unit: UnitSystem = UnitSystem.METRIC,
)
