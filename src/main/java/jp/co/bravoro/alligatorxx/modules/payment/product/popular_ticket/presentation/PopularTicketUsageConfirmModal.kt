/*
 * Shows a confirmation dialog before a popular ticket is used, putting the expected time,
 * formatted with the weekday pattern from resources, into the message. OK calls onConfirm, while
 * Cancel and any outside dismissal both call onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * 人気チケット使用確認ダイアログのUI
 */
@Composable
public fun PopularTicketUsageConfirmModal(
    expectedAt: DateObject,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The dialog stays shown while it is composed, so callers must stop composing it in onConfirm
    // or onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = {
            Text(
                stringResource(
                    R.string.popular_ticket_use_confirm_message,
                    expectedAt.format(stringResource(R.string.datetime_week_string))
                )
            )
        },
    )
}
