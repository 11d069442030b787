/*
 * Shows a Material 3 alert dialog with a title, a body message and one OK button. Dismissal
 * happens only through the dismiss callback, which the OK button, an outside tap and a back press
 * all call.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun EntryCompletedModal(dismiss: () -> Unit) {
    // The dialog does not hide itself. The caller must stop calling this composable, for example
    // by clearing a visibility flag inside dismiss.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(
                onClick = dismiss
            ) {
                Text(text = stringResource(R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(R.string.entry_completed))
        },
        text = {
            Text(text = stringResource(R.string.check_entry_email))
        }
    )
}

/**
 * Renders the dialog inside AppTheme with a no-op dismiss.
 */
@Preview
@Composable
private fun EntryCompletedModalPreview() {
    AppTheme {
        EntryCompletedModal(
            dismiss = {}
        )
    }
}
