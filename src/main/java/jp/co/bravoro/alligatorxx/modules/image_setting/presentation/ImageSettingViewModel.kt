/*
 * Holds the state for a screen that manages three numbered profile image slots, and turns user
 * actions into UI state changes and one-shot events. The slot list comes from createImageSettings,
 * which reads ProfileImageModel, and is rebuilt after upload, delete and reset. Most actions first
 * store the chosen slot in currentImageSetting, because later steps read it instead of taking a
 * slot number. The expected order is: select a slot, get URIs from the camera or gallery and the
 * cropper, pass them to openPreview, then call upload.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class ImageSettingViewModel @Inject constructor(
    private val profileImageModel: ProfileImageModel
) : ViewModel() {
    /**
     * Single source of screen state; each update copies the whole state object and replaces it.
     */
    private val _uiState = MutableStateFlow(ImageSettingUiState())
    val uiState: StateFlow<ImageSettingUiState> = _uiState.asStateFlow()

    /**
     * The event flows use the default MutableSharedFlow, with no replay and no buffer. An emit
     * with no active collector is dropped, and with collectors it suspends the launching coroutine
     * until each one takes it. The payload is always true; only its arrival matters.
     */
    private val _shouldCameraPermissionCheck: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val checkCameraPermission: SharedFlow<Boolean> = _shouldCameraPermissionCheck.asSharedFlow()

    private val _openCamera: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val openCamera: SharedFlow<Boolean> = _openCamera.asSharedFlow()

    private val _openGallery: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val openGallery: SharedFlow<Boolean> = _openGallery.asSharedFlow()

    private val _openCropper: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val openCropper: SharedFlow<Boolean> = _openCropper.asSharedFlow()

    private val _openPreview: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val openPreview: SharedFlow<Boolean> = _openPreview.asSharedFlow()

    private val _showUploadCompleted: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val showUploadCompleted: SharedFlow<Boolean> = _showUploadCompleted.asSharedFlow()

    private val _showThumbnailChanged: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val showThumbnailChanged: SharedFlow<Boolean> = _showThumbnailChanged.asSharedFlow()

    private val _showImageDeleted: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val showImageDeleted: SharedFlow<Boolean> = _showImageDeleted.asSharedFlow()

    /**
     * Loads the slots asynchronously, so uiState holds ImageSettingUiState defaults until
     * createImageSettings returns.
     */
    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                imageSettings = createImageSettings()
            )
        }
    }

    /**
     * Builds one ImageSetting per slot and matches stored images by imageNumber. For example, with
     * images 1 and 3 and thumbnail 3, slot 2 gets isExist false and only slot 3 gets isThumbnail
     * true.
     */
    private suspend fun createImageSettings(): List<ImageSetting> {
        val imageSettings = mutableListOf<ImageSetting>()
        val profileImages = profileImageModel.getProfileImages()
        val thumbnailNumber = profileImageModel.getThumbnail()
        
        // The number of slots is fixed at three here; the other methods find slots by number in
        // this list.
        for (imageNumber in 1..3) {
            val image = profileImages.find { profileImage ->
                profileImage.imageNumber == imageNumber
            }

            // Local file names are per slot, such as original2 and thumbnail2. The !! throws if
            // createUri returns null, which aborts the whole list build and the coroutine that
            // called it.
            val originalFileName = "original${imageNumber}"
            val originalUri = profileImageModel.createUri(originalFileName)!!
            // image is null for an empty slot and is passed on unchanged.
            val originalUrl = profileImageModel.createOriginalUrl(image, false)
            val thumbnailFileName = "thumbnail${imageNumber}"
            val thumbnailUri = profileImageModel.createUri(thumbnailFileName)!!
            val thumbnailUrl = profileImageModel.createThumbnailUrl(image, false)

            val imageSetting = ImageSetting(
                original = originalUri,
                originalUrl = originalUrl,
                thumbnail = thumbnailUri,
                thumbnailUrl = thumbnailUrl,
                isThumbnail = imageNumber == thumbnailNumber,
                imageNumber = imageNumber,
                isExist = image != null,
            )

            imageSettings.add(imageSetting)
        }

        return imageSettings
    }

    suspend fun createUri(fileName: String): Uri? {
        return profileImageModel.createUri(fileName)
    }

    /**
     * If no slot has this number, currentImageSetting becomes null while the modal still shows,
     * and upload and deleteImage then return without acting.
     */
    fun openPhotoAction(imageNumber: Int) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            currentImageSetting = _uiState.value.imageSettings.firstOrNull { imageSetting ->
                imageSetting.imageNumber == imageNumber
            },
            showPhotoActionModal = true
        )
    }

    fun hidePhotoActionModal() {
        _uiState.value = _uiState.value.copy(
            showPhotoActionModal = false
        )
    }

    /**
     * Stores the slot before emitting, so whatever handles the permission result can read
     * currentImageSetting.
     */
    fun checkCameraPermission(imageNumber: Int) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            currentImageSetting = _uiState.value.imageSettings.firstOrNull { imageSetting ->
                imageSetting.imageNumber == imageNumber
            }
        )
        _shouldCameraPermissionCheck.emit(true)
    }

    fun openCamera() = viewModelScope.launch {
        _openCamera.emit(true)
    }

    fun openGallery(imageNumber: Int) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            currentImageSetting = _uiState.value.imageSettings.firstOrNull { imageSetting ->
                imageSetting.imageNumber == imageNumber
            }
        )
        _openGallery.emit(true)
    }

    fun openCropper() = viewModelScope.launch {
        _openCropper.emit(true)
    }

    fun openPreview(original: Uri, thumbnail: Uri) = viewModelScope.launch {
        // If processImage returns null, nothing changes and no preview opens. Otherwise the
        // compressed result replaces the original URI.
        val compressedImage = profileImageModel.processImage(original) ?: return@launch
        val imageSettings = _uiState.value.imageSettings.map { imageSetting ->
            if (_uiState.value.currentImageSetting?.imageNumber == imageSetting.imageNumber) {
                imageSetting.copy(
                    original = compressedImage,
                    thumbnail = thumbnail
                )
            } else {
                imageSetting
            }
        }
        // Re-points currentImageSetting to the new copy so that it carries the URIs that upload
        // sends.
        _uiState.value = _uiState.value.copy(
            imageSettings = imageSettings,
            currentImageSetting = imageSettings.firstOrNull { imageSetting ->
                imageSetting.imageNumber == _uiState.value.currentImageSetting?.imageNumber
            }
        )
        _openPreview.emit(true)
    }

    fun upload() = viewModelScope.launch {
        // This snapshot is used both for the request and to reselect the slot afterwards.
        val currentImageSetting = _uiState.value.currentImageSetting ?: return@launch
        // Marks only this slot as loading. Nothing sets isLoading back to false; the rebuilt list
        // from createImageSettings simply does not pass it, so it takes ImageSetting's default.
        _uiState.value = _uiState.value.copy(
            imageSettings = _uiState.value.imageSettings.map { imageSetting ->
                if (imageSetting.imageNumber == currentImageSetting.imageNumber) {
                    imageSetting.copy(isLoading = true)
                } else imageSetting
            }
        )
        // Runs the upload on the IO dispatcher. If it throws, the following steps are skipped: the
        // slot stays loading and no completion event is sent.
        withContext(Dispatchers.IO) {
            profileImageModel.upload(
                original = currentImageSetting.original,
                thumbnail = currentImageSetting.thumbnail,
                publicKey = User.getString("public_key"),
                imageNumber = currentImageSetting.imageNumber
            )
        }
        val imageSettings = createImageSettings()
        _uiState.value = _uiState.value.copy(
            imageSettings = imageSettings,
            currentImageSetting = imageSettings.firstOrNull { imageSetting ->
                imageSetting.imageNumber == currentImageSetting.imageNumber
            }
        )
        _showUploadCompleted.emit(true)
    }

    /**
     * The local state is updated after the model call without reloading, and exactly the slot with
     * this number is flagged as the thumbnail.
     */
    fun changeThumbnail(imageNumber: Int) = viewModelScope.launch {
        profileImageModel.changeThumbnail(
            thumbnail = imageNumber
        )
        _uiState.value = _uiState.value.copy(
            imageSettings = _uiState.value.imageSettings.map { imageSetting ->
                imageSetting.copy(
                    isThumbnail = imageSetting.imageNumber == imageNumber
                )
            }
        )
        _showThumbnailChanged.emit(true)
    }

    fun shouldDeleteImageConfirm(enable: Boolean) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            showDeleteImageConfirm = enable
        )
    }

    fun deleteImage() = viewModelScope.launch {
        val currentImageSetting = _uiState.value.currentImageSetting ?: return@launch
        // After deleting, the slots are rebuilt from the model, so the slot shows as empty if the
        // model no longer returns its image.
        profileImageModel.delete(imageNumber = currentImageSetting.imageNumber)
        val imageSettings = createImageSettings()
        _uiState.value = _uiState.value.copy(
            imageSettings = imageSettings,
            currentImageSetting = imageSettings.firstOrNull { imageSetting ->
                imageSetting.imageNumber == _uiState.value.currentImageSetting?.imageNumber
            }
        )
        _showImageDeleted.emit(true)
    }

    /**
     * Rebuilds the slots from the model and discards any local preview URIs that openPreview set.
     */
    fun reset() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            imageSettings = createImageSettings(),
        )
    }
}
