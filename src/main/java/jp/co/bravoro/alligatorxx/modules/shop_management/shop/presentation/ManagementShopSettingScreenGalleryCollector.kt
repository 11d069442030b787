/*
 * Opens the system photo picker each time a Unit is emitted, so it can collect a flow of gallery
 * requests.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopSettingScreenGalleryCollector(galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) :
    FlowCollector<Unit> {
  val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
  init {
    this.galleryLauncher = galleryLauncher
  }
  override suspend fun emit(value: Unit) {
    // ImageOnly limits the picker to images. The chosen Uri, or null if nothing is picked, goes to
    // the launcher's callback rather than back to this collector.
    galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
  }
}
