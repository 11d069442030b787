/*
 * Immutable screen state whose fields all have defaults, so a no-argument constructor yields an
 * empty, metric, unprotected state.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class EventTweetUiState(
    val title: String = "",
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false,
    val tweet: String = ""
)
