/*
 * Asks the system for camera permission each time the view model's shouldCameraPermissionCheck
 * flow emits true, and ignores false values.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
suspend fun collectShouldCameraPermissionCheck(
    viewModel: CreateManagementShopViewModel,
    cameraPermissionState: PermissionState
): Nothing = viewModel.shouldCameraPermissionCheck.collect {
    // Nothing is returned here; the outcome shows up as a change in cameraPermissionState.
    if (it) cameraPermissionState.launchPermissionRequest()
}
