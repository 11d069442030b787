/*
 * Button for the camera permission dialog that closes it without asking for permission, labeled
 * with the deny message.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R

@Composable
fun RequestCameraPermissionDismissButton(onDismissRequest: () -> Unit) {
    // Unlike RequestCameraPermissionButton, the click only runs onDismissRequest and never
    // launches a permission request.
    TextButton(onClick = onDismissRequest) {
        Text(
            text = stringResource(id = R.string.deny_use_camera_message),
            textAlign = TextAlign.Center
        )
    }
}
