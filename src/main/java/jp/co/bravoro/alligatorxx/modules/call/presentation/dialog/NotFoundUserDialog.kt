/*
 * Compose alert showing the not-found-user message, with one OK button.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun NotFoundUserDialog(
    onDismissRequest: () -> Unit,
) {
    // No title is set, and OK and an outside dismissal both run onDismissRequest, leaving closing
    // to the caller.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(R.string.ok))
            }
        },
        text = {
            Text(text = stringResource(R.string.not_found_user))
        },
    )
}
