/*
 * Like flow state: confirm dialog visibility and a completion flag, both initially false.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like

data class LikeUiState(
    val showConfirm: Boolean = false,
    val likeCompleted: Boolean = false,
)
