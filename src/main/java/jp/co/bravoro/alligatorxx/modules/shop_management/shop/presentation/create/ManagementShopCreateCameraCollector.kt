/*
 * Launches the camera activity result launcher with each Uri a flow emits as its input; the
 * Boolean result is delivered to the callback registered with that launcher.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopCreateCameraCollector(
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
) : FlowCollector<Uri> {

    override suspend fun emit(value: Uri) {
        cameraLauncher.launch(value)
    }
}
