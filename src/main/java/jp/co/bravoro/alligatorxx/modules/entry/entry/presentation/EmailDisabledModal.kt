/*
 * Shows a Material 3 alert dialog with a message and a single OK button. The OK button and any
 * outside tap or back press all run the same dismiss callback, so the caller cannot tell how the
 * dialog was closed.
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
fun EmailDisabledModal(dismiss: () -> Unit){
    // Only text and confirmButton are set, so there is no title and no separate cancel button.
    AlertDialog(
        onDismissRequest=dismiss,
        confirmButton = {
            TextButton(
                onClick = dismiss
            ) {
                Text(text = stringResource(R.string.ok))
            }
        },
        text = {
            Text(text = stringResource(R.string.email_disabled))
        }
    )
}

/**
 * Renders the dialog inside AppTheme with a no-op callback.
 */
@Preview
@Composable
private fun EmailDisabledModalPreview() {
    AppTheme {
        EmailDisabledModal(
            dismiss = {}
        )
    }
}
