/*
 * Holds the confirmation screen's state: the entered password text and whether success is shown.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import androidx.compose.ui.text.input.TextFieldValue

data class PasswordChangeConfirmUiState(
    val showSuccess: Boolean = false,
    val password: TextFieldValue = TextFieldValue("")
)
