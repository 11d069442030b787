/*
 * Button for the camera permission dialog that starts the system permission request and then
 * closes the dialog. It is meant to be paired with RequestCameraPermissionDismissButton, which
 * only closes it.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.permissions.PermissionState
import jp.co.bravoro.alligatorxx.R

/** カメラ使用許可リクエストダイアログの許可ボタン **/
@Composable
fun RequestCameraPermissionButton(
    cameraPermissionState: PermissionState,
    onDismissRequest: () -> Unit
) {
    // The permission request is launched first, then onDismissRequest closes this dialog so only
    // the system prompt remains.
    TextButton(
        onClick = {
            cameraPermissionState.launchPermissionRequest()
            onDismissRequest()
        }
    ) {
        Text(
            text = stringResource(id = R.string.allow_use_camera_message),
            textAlign = TextAlign.Center
        )
    }
}
