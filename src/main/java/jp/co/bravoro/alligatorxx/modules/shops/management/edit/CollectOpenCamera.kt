/*
 * Passes each Uri emitted by the view model's openCamera flow to the camera launcher, starting one
 * launch per emission.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

suspend fun collectOpenCamera(
    viewModel: EditManagementShopViewModel,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
) {
    // collect returns only when the flow completes or the calling coroutine is cancelled.
    viewModel.openCamera.collect { openCamera ->
        cameraLauncher.launch(openCamera)
    }
}
