package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Shown after the camera permission was denied: the confirm button leads to the app's settings,
 * dismissing only hides the request.
 */
@Composable
fun CameraPermissionRationaleModal(
    hideCameraPermissionRequest: () -> Unit,
    onCameraPermissionRequestConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = hideCameraPermissionRequest,
        confirmButton = {
            TextButton(onClick = onCameraPermissionRequestConfirm) {
                Text(stringResource(R.string.setting))
            }
        },
        dismissButton = {
            TextButton(onClick = hideCameraPermissionRequest) {
                Text(stringResource(R.string.cancel))
            }
        },
        text = { Text(stringResource(R.string.guidance_to_settings)) }
    )
}
