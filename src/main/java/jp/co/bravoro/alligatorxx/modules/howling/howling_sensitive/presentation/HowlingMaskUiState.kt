/*
 * Screen state: whether the mask shows and whether the confirm step shows.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation

data class HowlingMaskUiState(
    val isHowlingMaskVisible: Boolean = false,
    val isConfirmVisible: Boolean = false,
)
