/*
 * Holds one flag that the message screen's view model sets after navigating.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message

data class MessageUiState (
    val messageCompleted: Boolean = false
)
