/*
 * Shows a Material 3 alert dialog that announces an attribute level-up, with a headline, the
 * attribute's emblem at the reached level, a second message and a close button. LevelUpModal
 * builds the dialog frame, and LevelUpContent fills its body. The dialog keeps no state of its
 * own, so the caller decides when it is shown and must hide it when onDismiss fires.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Emblem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun LevelUpModal(attribute: Monster, attributeLevel: Int, onDismiss: () -> Unit) {
    // Tapping outside and pressing the close button both call onDismiss, so the caller handles
    // every way the dialog can close in one place.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.dialog_close))
            }
        },
        title = {
            Text(text = stringResource(R.string.attribute_level_up_message_1), style = MaterialTheme.typography.headlineSmall)
        },
        text = {
            LevelUpContent(attribute, attributeLevel)
        }
    )
}

@Composable
fun LevelUpContent(attribute: Monster, attributeLevel: Int) {
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Column centers the emblem and the message horizontally. The 16dp padding keeps them
        // clear of the dialog's edges.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The emblem takes the same attribute and level passed into the modal, drawn in a
            // fixed 128dp square.
            Emblem(modifier = Modifier.size(128.dp), attribute, attributeLevel)

            Text(text = stringResource(R.string.attribute_level_up_message_2), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LevelUpContent_Preview() {
    AppTheme {
        // Previews the whole dialog for BISON at level 5, with an empty dismiss callback.
        LevelUpModal(Monster.BISON, 5) { }
    }
}
