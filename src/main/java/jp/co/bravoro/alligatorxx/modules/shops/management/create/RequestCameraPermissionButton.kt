/*
 * Renders a text button whose click launches the camera permission request and then hides the view
 * model's permission prompt.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.accompanist.permissions.PermissionState

private class RequestCameraPermissionButton(private val cameraPermissionState: PermissionState,
                                            private val viewModel: CreateManagementShopViewModel): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Hiding happens in the same click, right after the request is launched, without waiting
        // for the user's answer.
        TextButton (onClick = {
            cameraPermissionState.launchPermissionRequest()
            viewModel.hideRequestCameraPermission()
        }){}
    }
}
