package jp.co.bravoro.alligatorxx.modules.like.follow.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Defaults: metric units, user protection on.
 */
data class LikeFollowUiState(
  val unitSystem: UnitSystem = UnitSystem.METRIC,
  val isUserProtection: Boolean = true
)
