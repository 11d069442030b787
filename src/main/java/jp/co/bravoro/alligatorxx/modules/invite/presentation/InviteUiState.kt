/*
 * Invite form state: the confirmation-dialog flag and the address field's full TextFieldValue.
 */
package jp.co.bravoro.alligatorxx.modules.invite.presentation

import androidx.compose.ui.text.input.TextFieldValue

data class InviteUiState(
    val showSendInviteConfirm: Boolean = false,
    val email: TextFieldValue = TextFieldValue("")
)
