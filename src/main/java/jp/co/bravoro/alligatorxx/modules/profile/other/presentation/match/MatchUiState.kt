/*
 * Flags for match dialogs and progress, all false by default; change them through copy.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match

data class MatchUiState(
    val matchCompleted: Boolean = false,
    val showMatchConfirm: Boolean = false,
    val showMatchLimit: Boolean = false,
    val showMatching: Boolean = false
)
