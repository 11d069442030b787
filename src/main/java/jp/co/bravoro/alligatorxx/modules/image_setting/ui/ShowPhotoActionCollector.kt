/*
 * On each emission, whatever its value, opens the photo action bottom sheet for the currently
 * selected image setting, and routes its camera, gallery, thumbnail and delete choices back to
 * view model calls.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class ShowPhotoActionCollector(
    private val fragment: ImageSettingFragment,
    private val uiState: State<ImageSettingUiState>,
    private val viewModel: Lazy<ImageSettingViewModel>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val setting = uiState.value.currentImageSetting
        // With no current setting the emission is dropped and no sheet appears.
        if (setting != null) {
            fragment.showPhotoActionBottomSheetDialog(
                imageSetting = setting,
                onCameraClick = { position -> viewModel.value.checkCameraPermission(position) },
                onGalleryClick = { position -> viewModel.value.openGallery(position) },
                onThumbnailClick = { position -> viewModel.value.changeThumbnail(position) },
                onDeleteClick = { viewModel.value.shouldDeleteImageConfirm(true) }
            )
        }
    }
}
