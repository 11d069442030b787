/*
 * Asks the system for camera permission each time the view model's shouldCameraPermissionCheck
 * flow emits true; false does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import com.google.accompanist.permissions.PermissionState

suspend fun collectShouldCameraPermissionCheck(
    viewModel: EditManagementShopViewModel,
    cameraPermissionState: PermissionState
) {
    viewModel.shouldCameraPermissionCheck.collect { shouldCameraPermissionCheck ->
        if (shouldCameraPermissionCheck) {
            cameraPermissionState.launchPermissionRequest()
        }
    }
}
