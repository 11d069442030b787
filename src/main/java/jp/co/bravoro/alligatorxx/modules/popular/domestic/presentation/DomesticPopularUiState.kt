package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * DomesticPopular(국내 인기) 화면의 UI 상태 데이터 클래스
 *
 * @param unitSystem 측정 단위(미터법/야드파운드법)
 * @param isUserProtection 사용자 보호 여부
 */
data class DomesticPopularUiState(
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
