/*
 * Compose confirmation dialog for breeding in which the confirm button calls onBreeding, while the
 * cancel button and any dismiss request both call onDismiss. It keeps no visibility state, so the
 * caller decides when it is shown and must stop composing it to close it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun BreedingConfirmModal(
    onBreeding: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest fires on back press or a tap outside, taking the same path as cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Text(
                text = stringResource(R.string.confirm_breeding_description),
            )
        },
        confirmButton = {
            TextButton(
                onClick = onBreeding,
            ) {
                Text(
                    text = stringResource(R.string.breeding),
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(
                    text = stringResource(R.string.title_cancel),
                )
            }
        }
    )
}
