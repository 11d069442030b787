/*
 * Hands each Uri emitted by a collected flow to the wrapped activity-result launcher, starting one
 * launch per Uri.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

internal class ManagementShopEditCameraCollector(private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>) : FlowCollector<Uri> {
    /**
     * Nothing is returned here; the Boolean result comes back through the launcher's own callback.
     */
    override suspend fun emit(value: Uri) { cameraLauncher.launch(value) }
}
