/*
 * Immutable UI state for the howling setting screen; by default it is disabled, has an empty
 * message, and hides both the error and the setting views.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingSettingUiState(
    val isEnabled: Boolean = false,
    val message: String = "",
    val type: HowlingType = HowlingType.WANT_TO_MEET,
    val isErrorMessageVisible: Boolean = false,
    val isSettingVisible: Boolean = false
)
