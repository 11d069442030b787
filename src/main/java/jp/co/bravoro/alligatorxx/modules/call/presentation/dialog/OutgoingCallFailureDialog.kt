package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shows a fixed title, with a body only when errorMessage is non-null. OK, back and outside taps
 * all call onDismiss, so the caller hides it.
 */
@Composable
fun OutgoingCallFailureDialog(
    onDismiss: () -> Unit,
    errorMessage: String? = null
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(jp.co.bravoro.alligatorxx.R.string.ok))
            }
        },
        title = {
            Text(
                stringResource(jp.co.bravoro.alligatorxx.R.string.outgoing_call_failed)
            )
        },
        text = {
            errorMessage?.let { Text(it) }
        }
    )
}
