/*
 * Shows a Material 3 alert dialog offering a password change or cancel. Cancel, an outside tap and
 * a back press all call dismiss. The confirm button calls only changePassword. The caller decides
 * what happens next in each case, including whether the dialog stays on screen.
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
fun UserExistedModal(
    dismiss: () -> Unit,
    changePassword: () -> Unit
){
    AlertDialog(
        onDismissRequest=dismiss,
        confirmButton = {
            TextButton(
                onClick = { changePassword() }
            ) {
                Text(text = stringResource(R.string.change_password))
            }
        },
        dismissButton = {
            TextButton(
                onClick = dismiss
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        text = {
            Text(text = stringResource(R.string.user_existed))
        }
    )
}

/**
 * Renders the dialog inside AppTheme with both callbacks as no-ops.
 */
@Preview
@Composable
private fun UserExistedModalPreview() {
    AppTheme {
        UserExistedModal(
            dismiss = {},
            changePassword = {}
        )
    }
}
