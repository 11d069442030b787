/*
 * Relays every Uri from the view model's openCamera flow into the camera launcher, returning only
 * when cancelled or failing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

suspend fun collectOpenCamera(
    viewModel: CreateManagementShopViewModel,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
): Nothing = viewModel.openCamera.collect { cameraLauncher.launch(it) }
