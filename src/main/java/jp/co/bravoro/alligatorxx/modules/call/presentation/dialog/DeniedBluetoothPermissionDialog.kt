/*
 * Material 3 alert dialog with only an OK button and empty title and body.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun DeniedBluetoothPermissionDialog(
    onDismissRequest: () -> Unit,
) {
    // Back presses, outside taps and OK all call onDismissRequest; the dialog stays until the
    // caller stops composing it.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = { onDismissRequest() }) {
                Text("OK")
            }
        },
        title = {
        },
        text = {
        }
    )
}
