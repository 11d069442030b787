/*
 * Immutable account-change screen state: mail-sent flag plus email and code fields keeping
 * selection.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation

import androidx.compose.ui.text.input.TextFieldValue

data class AccountChangeUiState(
    val isMailSent: Boolean = false,
    val email: TextFieldValue = TextFieldValue(""),
    val authCode: TextFieldValue = TextFieldValue(""),
)
