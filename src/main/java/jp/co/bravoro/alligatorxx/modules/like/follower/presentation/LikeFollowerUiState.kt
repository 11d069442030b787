/*
 * Holds loading, unit-system and protection flags; defaults mean not loading, metric, protected.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class LikeFollowerUiState(
  val isLoading: Boolean = false,
  val unitSystem: UnitSystem = UnitSystem.METRIC,
  val isUserProtection: Boolean = true
)
