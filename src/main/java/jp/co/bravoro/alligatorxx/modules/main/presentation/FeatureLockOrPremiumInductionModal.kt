/*
 * Shows a stateless dialog saying a feature needs a given attribute level or premium, offering OK
 * and Cancel, with visibility left to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun FeatureLockOrPremiumInductionModal(
    attributeLevel: Int,
    unlockLevel: Int,
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back press, outside tap and Cancel all call onDismiss. The message receives the required
    // level and the shortfall, e.g. unlockLevel 10 and attributeLevel 7 give 10 and 3; an
    // attributeLevel above unlockLevel makes the second value negative.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirmClick
            ) { Text("OK") }
        },
        dismissButton = {
            TextButton(onDismiss) { Text("Cancel") }
        },
        text = {
            Text(
                text = stringResource(
                    R.string.require_attribute_level_or_premium,
                    unlockLevel,
                    unlockLevel - attributeLevel
                )
            )
        }
    )
}
