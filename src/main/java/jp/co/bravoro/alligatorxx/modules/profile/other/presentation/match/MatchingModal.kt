package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Shown when targetMatch answers that the two users matched. The single button and back or
 * outside taps all call onDismiss.
 */
@Composable
fun MatchingModal(
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.ok)) }
        },
        text = { Text(stringResource(R.string.match_matching_message)) }
    )
}
