/*
 * Backs a screen that manages three profile image slots. One StateFlow holds the slot list and the
 * selected slot, and several SharedFlows send one-shot signals that tell the UI to open a picker,
 * cropper or preview or to show a result message. The usual order is to pick a slot, which sets
 * currentImageSetting, then call openPreview, which swaps in the processed image, then call
 * upload, which sends that slot. After upload, delete and reset, the slot list is rebuilt from
 * profileImageModel rather than patched locally.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ImageSettingViewModel @Inject constructor(private val profileImageModel: ProfileImageModel) : ViewModel() {
    private val _uiState = MutableStateFlow(ImageSettingUiState())
    val uiState: StateFlow<ImageSettingUiState> = _uiState.asStateFlow()
    /**
     * These SharedFlows have no replay or buffer, so a signal emitted while nothing collects is
     * lost, and emit waits until every active collector has taken the value.
     */
    private val _showPhotoAction = MutableSharedFlow<Boolean>()
    val showPhotoAction: SharedFlow<Boolean> = _showPhotoAction.asSharedFlow()
    private val _shouldCameraPermissionCheck = MutableSharedFlow<Boolean>()
    val checkCameraPermission: SharedFlow<Boolean> = _shouldCameraPermissionCheck.asSharedFlow()
    private val _openCamera = MutableSharedFlow<Boolean>()
    val openCamera: SharedFlow<Boolean> = _openCamera.asSharedFlow()
    private val _openGallery = MutableSharedFlow<Boolean>()
    val openGallery: SharedFlow<Boolean> = _openGallery.asSharedFlow()
    private val _openCropper = MutableSharedFlow<Boolean>()
    val openCropper: SharedFlow<Boolean> = _openCropper.asSharedFlow()
    private val _openPreview = MutableSharedFlow<Boolean>()
    val openPreview: SharedFlow<Boolean> = _openPreview.asSharedFlow()
    private val _showUploadCompleted = MutableSharedFlow<Boolean>()
    val showUploadCompleted: SharedFlow<Boolean> = _showUploadCompleted.asSharedFlow()
    private val _showThumbnailChanged = MutableSharedFlow<Boolean>()
    val showThumbnailChanged: SharedFlow<Boolean> = _showThumbnailChanged.asSharedFlow()
    private val _showImageDeleted = MutableSharedFlow<Boolean>()
    val showImageDeleted: SharedFlow<Boolean> = _showImageDeleted.asSharedFlow()

    /**
     * Until this coroutine finishes, uiState holds the defaults of ImageSettingUiState().
     */
    init {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(imageSettings = createImageSettings()))
        }
    }

    // Builds the settings for image slots 1 to 3
    private suspend fun createImageSettings() : List<ImageSetting> {
        val imageSettings = mutableListOf<ImageSetting>()
        val profileImages: List<ProfileImage> = profileImageModel.getProfileImages()
        // Example: if the model returns an image only for number 2 and the thumbnail number is 2,
        // slot 2 gets isThumbnail true and a last argument of true, while slots 1 and 3 get false
        // for both.
        val thumbnailNumber = profileImageModel.getThumbnail().toInt()
        (1..3).forEach { number ->
            val profileImage = profileImages.firstOrNull { it.imageNumber == number }
            // The !! throws if createUri returns null for either file name. The URL arguments are
            // built even when profileImage is null for that slot.
            imageSettings.add(ImageSetting(
                profileImageModel.createUri("original$number")!!,
                profileImageModel.createOriginalUrl(profileImage, false),
                profileImageModel.createUri("thumbnail$number")!!,
                profileImageModel.createThumbnailUrl(profileImage, false),
                thumbnailNumber == number,
                number,
                profileImage != null
            ))
        }
        return imageSettings
    }

    /**
     * Passes straight through to the model so the UI can get a Uri for a named file.
     */
    suspend fun createUri(fileName: String): Uri? {
        return profileImageModel.createUri(fileName)
    }

    fun openPhotoAction(imageNumber: Int): Job = viewModelScope.launch {
        // If no slot has this number, currentImageSetting becomes null, and later calls to upload
        // or deleteImage then do nothing.
        _uiState.emit(_uiState.value.copy(currentImageSetting = _uiState.value.imageSettings.find { it.imageNumber == imageNumber }))
        _showPhotoAction.emit(true)
    }

    fun checkCameraPermission(imageNumber: Int): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(currentImageSetting = _uiState.value.imageSettings.find { it.imageNumber == imageNumber }))
        _shouldCameraPermissionCheck.emit(true)
    }

    fun openCamera(): Job = viewModelScope.launch {
        _openCamera.emit(true)
    }

    fun openGallery(imageNumber: Int): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(currentImageSetting = _uiState.value.imageSettings.find { it.imageNumber == imageNumber }))
        _openGallery.emit(true)
    }

    fun openCropper(): Job = viewModelScope.launch {
        _openCropper.emit(true)
    }

    fun openPreview(original: Uri, thumbnail: Uri): Job = viewModelScope.launch {
        // If processing returns null, the state stays as it was and no preview signal is sent.
        val uri = profileImageModel.processImage(original)
        if (uri == null) return@launch
        val imageSettings = _uiState.value.imageSettings.map {
            val currentImageSettings = _uiState.value.currentImageSetting
            if (currentImageSettings != null && it.imageNumber == currentImageSettings.imageNumber) {
                // Only the selected slot changes: original becomes the processed Uri, and
                // thumbnail is stored as given.
                it.copy(original = uri, thumbnail = thumbnail)
            } else {
                it
            }
        }
        // currentImageSetting is taken again from the new list so that it carries the new URIs,
        // which upload reads.
        _uiState.emit(_uiState.value.copy(
            imageSettings = imageSettings,
            currentImageSetting = imageSettings.find { _uiState.value.currentImageSetting != null && it.imageNumber == _uiState.value.currentImageSetting?.imageNumber }
        ))
        _openPreview.emit(true)
    }

    fun upload(): Job = viewModelScope.launch {
        // The selection is captured here, so the later steps use this slot even if the state
        // changes while the upload suspends.
        val currentImageSetting = _uiState.value.currentImageSetting
        if (currentImageSetting == null) return@launch
        // Marks only the uploading slot as loading. The list rebuilt after the upload replaces
        // this entry.
        _uiState.emit(_uiState.value.copy(
            imageSettings = _uiState.value.imageSettings.map {
                if (it.imageNumber == currentImageSetting.imageNumber) {
                    it.copy(isLoading = true)
                } else {
                    it
                }
            }
        ))
        profileImageModel.upload(
            original = currentImageSetting.original,
            thumbnail = currentImageSetting.thumbnail,
            publicKey = User.getString("public_key"),
            imageNumber = currentImageSetting.imageNumber
        )
        // The list is re-read from the model instead of patched, so exists and thumbnail flags
        // match what the model reports after the upload.
        val imageSettings = createImageSettings()
        _uiState.emit(_uiState.value.copy(
            imageSettings = imageSettings,
            currentImageSetting = imageSettings.find { it.imageNumber == currentImageSetting.imageNumber },
            uploaded = true
        ))
        _showUploadCompleted.emit(true)
    }

    fun changeThumbnail(imageNumber: Int): Job = viewModelScope.launch {
        profileImageModel.changeThumbnail(imageNumber)
        // Updated locally without re-reading the model, and exactly one slot is flagged. If
        // imageNumber matches no slot, every slot is cleared.
        val currentImageSettings = _uiState.value.imageSettings.map { it.copy(isThumbnail = it.imageNumber == imageNumber) }
        _uiState.emit(_uiState.value.copy(imageSettings = currentImageSettings))
        _showThumbnailChanged.emit(true)
    }

    fun shouldDeleteImageConfirm(enable: Boolean): Job = viewModelScope.launch {
        // Only toggles the confirm flag. The actual removal happens in deleteImage.
        _uiState.emit(_uiState.value.copy(showDeleteImageConfirm = enable))
    }

    fun deleteImage(): Job = viewModelScope.launch {
        val currentImageSetting = _uiState.value.currentImageSetting
        if (currentImageSetting == null) return@launch
        profileImageModel.delete(currentImageSetting.imageNumber)
        val imageSettings = createImageSettings()
        _uiState.emit(_uiState.value.copy(
            imageSettings = imageSettings,
            currentImageSetting = imageSettings.find { _uiState.value.currentImageSetting != null && it.imageNumber == _uiState.value.currentImageSetting?.imageNumber }
        ))
         _showImageDeleted.emit(true)
    }

    fun reset(): Job = viewModelScope.launch {
        // Replaces the whole state, clearing the selection, the uploaded flag and the delete
        // confirm flag, not just the slot list.
        _uiState.emit(ImageSettingUiState(imageSettings = createImageSettings()))
    }
}
