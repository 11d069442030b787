/*
 * Starts the camera launcher with each emitted Uri. The Boolean result goes to the launcher's own
 * callback, not back through this collector.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopSettingScreenCameraCollector(cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>) :
    FlowCollector<Uri> {
  val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
  init {
    this.cameraLauncher = cameraLauncher
  }
  /**
   * The launch only registers the request. The result arrives later, after emit has already
   * returned.
   */
  override suspend fun emit(value: Uri) {
    cameraLauncher.launch(value)
  }
}
