package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow

/**
 * Shadow設定画面のUI状態。
 */
data class ShadowSettingUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val currentLocation: LatLng = LatLng(35.490651,139.708489),
    val viewRange: Int = 0,
    val shadows: List<Shadow> = emptyList(),
    val selected: Shadow? = null,
    val showDescriptions: Boolean = false
)
