/*
 * Shows an alert naming the level that unlocks a feature and how many levels remain; the close
 * button and any outside dismissal both call onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.list_filter

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun FeatureLockDialog(
    attributeLevel: Int,
    unlockLevel: Int,
    onDismiss: () -> Unit
) {
    // For example, unlockLevel 10 and attributeLevel 7 give 3; nothing clamps it, so a level at or
    // past the unlock gives zero or less.
    val remainingLevel = unlockLevel - attributeLevel

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.close))
            }
        },
        text = {
            Text(
                text = stringResource(R.string.level_limit_message, unlockLevel, remainingLevel)
            )
        }
    )
}
