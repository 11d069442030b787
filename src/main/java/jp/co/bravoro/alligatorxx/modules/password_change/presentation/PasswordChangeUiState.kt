/*
 * Immutable state for the password-change screen: whether the mail-sent view shows, plus the email
 * and authentication-code text fields.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import androidx.compose.ui.text.input.TextFieldValue

data class PasswordChangeUiState(
    val showMailSent: Boolean = false,
    val email: TextFieldValue = TextFieldValue(""),
    val authCode: TextFieldValue = TextFieldValue("")
)
