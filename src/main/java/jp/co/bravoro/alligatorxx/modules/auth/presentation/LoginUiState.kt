/*
 * Immutable form state for the login screen: a loading flag plus the email and password field
 * values.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

import androidx.compose.ui.text.input.TextFieldValue

data class LoginUiState(
    val isLoading: Boolean = false,
    val email: TextFieldValue = TextFieldValue(),
    val password: TextFieldValue = TextFieldValue()
)
