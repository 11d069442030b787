/*
 * Shows a dialog that asks the user to grant location permission, with a button that leads to
 * settings and a cancel button. The caller controls visibility: every way out of the dialog calls
 * onDismissRequest, so the caller can hide it.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun LocationPermissionGrantInductionModal(
    onDismissRequest: () -> Unit,
    onNavigateToSettings: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                content = { Text(stringResource(R.string.to_settings)) },
                onClick = {
                    onNavigateToSettings()
                    onDismissRequest()
                }
            )
        },
        dismissButton = {
            TextButton(
                content = { Text(stringResource(R.string.cancel)) },
                onClick = onDismissRequest
            )
        },
        title = { Text(stringResource(R.string.location_permission_grant_induction_modal_title)) },
        text = { Text(stringResource(R.string.location_permission_grant_induction_modal_message)) }
    )
}
