package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * ロケーションスポット画面の表示状態を表す
 */
data class LocationSpotUiState (
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
