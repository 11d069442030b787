/*
 * Immutable screen state: whether the mask and its confirm prompt show.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

data class HowlingMaskUiState(
    val isHowlingMaskVisible: Boolean = false,
    val isConfirmVisible: Boolean = false
)
