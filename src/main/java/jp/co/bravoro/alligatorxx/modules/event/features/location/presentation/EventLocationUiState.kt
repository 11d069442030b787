/*
 * Immutable screen state whose defaults are empty strings, metric units and user protection off.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class EventLocationUiState(
  val title: String = "",
  val unitSystem: UnitSystem = UnitSystem.METRIC,
  val isUserProtection: Boolean = false,
  val tweet: String = ""
)
