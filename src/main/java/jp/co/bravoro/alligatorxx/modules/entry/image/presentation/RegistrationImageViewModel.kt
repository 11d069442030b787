/*
 * Runs a registration screen where the user picks, crops, previews and uploads a profile image.
 * Screen data lives in one state flow, and one-shot navigation signals go out through shared
 * flows. On creation it builds the image list from stored profile images and reads the
 * terms-of-service and information flags. Gallery, camera-permission and action-modal requests
 * first record the chosen entry as current. openPreview swaps processed Uris into that entry,
 * upload sends its files and rebuilds the list, and next logs in and marks the state for moving
 * on.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModel
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModel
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

@HiltViewModel
class RegistrationImageViewModel@Inject constructor(
    private val appStatusModel: AppStatus,
    private val profileImageModel: ProfileImageModel,
    termsOfServiceModel: StartupTermsOfServiceModel,
    startupInformationModel:StartupInformationModel,
) : ViewModel() {
    private val _uiState = MutableStateFlow(RegistrationImageUiState())
    val uiState: StateFlow<RegistrationImageUiState> = _uiState.asStateFlow()

    /**
     * Carries the image number rather than a Boolean, so the screen knows which entry the
     * permission check is for. These shared flows are created without replay or buffer, so a
     * signal emitted while nothing collects is dropped.
     */
    private val _shouldCameraPermissionCheck = MutableSharedFlow<Int>()
    val checkCameraPermission = _shouldCameraPermissionCheck.asSharedFlow()

    private val _openCamera = MutableSharedFlow<Boolean>()
    val openCamera = _openCamera.asSharedFlow()

    private val _openGallery = MutableSharedFlow<Boolean>()
    val openGallery = _openGallery.asSharedFlow()

    private val _openCropper = MutableSharedFlow<Boolean>()
    val openCropper = _openCropper.asSharedFlow()

    private val _openPreview = MutableSharedFlow<Boolean>()
    val openPreview = _openPreview.asSharedFlow()

    private val _showUploadCompleted = MutableSharedFlow<Boolean>()
    val showUploadCompleted = _showUploadCompleted.asSharedFlow()

    private val _showNeedUpload = MutableSharedFlow<Boolean>()
    val showNeedUpload = _showNeedUpload.asSharedFlow()


    /**
     * Until this coroutine finishes, uiState holds the defaults of RegistrationImageUiState.
     */
    init {
        viewModelScope.launch {
            _uiState.value = uiState.value.copy(
                imageSettings = createImageSettings(),
                isAcceptedTermsOfService = termsOfServiceModel.isAccepted(),
                isShownInformation = startupInformationModel.isShown()
            )
        }
    }

    /**
     * Adds exactly one entry, the one whose number equals the stored thumbnail number. For
     * example, thumbnail 2 gives the local names "original2" and "thumbnail2", and isExist is true
     * only when a profile image numbered 2 is found. The !! throws if createUri returns null for
     * either name.
     */
    private suspend fun createImageSettings():List<ImageSetting> {
        // TODO 両方の画像がそろっているかどうか
        val settings = mutableListOf<ImageSetting>()
        val profileImages = profileImageModel.getProfileImages()
        val imageNumber = profileImageModel.getThumbnail()
        val profileImage = profileImages.firstOrNull { it.imageNumber == imageNumber }
        settings.add(
            ImageSetting(
                original = profileImageModel.createUri("original$imageNumber")!!,
                originalUrl = profileImageModel.createOriginalUrl(profileImage,  false),
                thumbnail = profileImageModel.createUri("thumbnail$imageNumber")!!,
                thumbnailUrl = profileImageModel.createThumbnailUrl(profileImage,  false),
                isThumbnail = true,
                imageNumber = imageNumber,
                isExist = (profileImage != null)
            )
        )
        return settings
    }

    suspend fun createUri(fileName: String): Uri? {
        return profileImageModel.createUri(fileName)
    }

    /**
     * A number not in imageSettings leaves currentImageSetting null, and upload then returns
     * without doing anything.
     */
    fun openPhotoAction(imageNumber: Int)= viewModelScope.launch {
        _uiState.value = uiState.value.copy(
            currentImageSetting = uiState.value.imageSettings.firstOrNull { it.imageNumber == imageNumber },
            showPhotoActionModal = true
        )

    }

    fun hidePhotoActionModal() {
        _uiState.value = uiState.value.copy(
            showPhotoActionModal = false
        )
    }

    fun showNeedUpload() = viewModelScope.launch {
        _showNeedUpload.emit(true)
    }

    /**
     * Sets the current entry before emitting, so the later openCamera and openPreview steps act on
     * this entry.
     */
    fun checkCameraPermission(imageNumber: Int) = viewModelScope.launch {
        _uiState.value = uiState.value.copy(
            currentImageSetting = uiState.value.imageSettings.firstOrNull { it.imageNumber == imageNumber }
        )
        _shouldCameraPermissionCheck.emit(imageNumber)
    }

    fun openCamera() = viewModelScope.launch {
        _openCamera.emit(true)
    }

    fun openGallery(imageNumber: Int) = viewModelScope.launch {
        _uiState.value = uiState.value.copy(
            currentImageSetting = uiState.value.imageSettings.firstOrNull { it.imageNumber == imageNumber }
        )
        _openGallery.emit(true)
    }

    fun openCropper() =viewModelScope.launch {
        _openCropper.emit(true)
    }

    fun openPreview(
        original: Uri,
        thumbnail: Uri
    ) = viewModelScope.launch {
        // When processImage returns null, no preview opens and the state stays unchanged.
        val orig = profileImageModel.processImage(original) ?: return@launch
        // Both expressions map the same pre-update list, so currentImageSetting becomes the
        // replaced entry itself. With no current entry, nothing is replaced and
        // currentImageSetting becomes null.
        _uiState.value = uiState.value.copy(
            imageSettings = uiState.value.imageSettings.map { if (it.imageNumber == uiState.value.currentImageSetting?.imageNumber) it.copy(
                original = orig,
                thumbnail = thumbnail
            ) else it },
            currentImageSetting = uiState.value.imageSettings.map { if (it.imageNumber == uiState.value.currentImageSetting?.imageNumber) it.copy(original = orig, thumbnail = thumbnail) else it }
                .firstOrNull { it.imageNumber == uiState.value.currentImageSetting?.imageNumber }
        )
        _openPreview.emit(true)
    }

    fun upload() = viewModelScope.launch {
        // Returns without uploading when no entry is current.
        val imageSetting = uiState.value.currentImageSetting ?: return@launch

        // uploadingステータス更新（即UIに反映）
        _uiState.value = uiState.value.copy(
            imageSettings = uiState.value.imageSettings.map {
                // Only the entry being uploaded is flagged; the rebuilt list below replaces this
                // flagged copy.
                if (it.imageNumber == imageSetting.imageNumber) it.copy(isLoading = true) else it
            }
        )
        // 非同期アップロード
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; the state update below waits for this call to return.
            profileImageModel.upload(
                imageSetting.original,
                imageSetting.thumbnail,
                User.getString("public_key"),
                imageSetting.imageNumber
            )
        }

        // アップロード完了後にデータを再取得とImageSettingに反映
        val newImageSettings = createImageSettings()

        // 状態を一度にまとめて反映
        _uiState.value = uiState.value.copy(
            imageSettings = newImageSettings,
            currentImageSetting = newImageSettings.firstOrNull { it.imageNumber == imageSetting.imageNumber },
            uploaded = true
        )
        _showUploadCompleted.emit(true)
    }

    fun next() = viewModelScope.launch {
        // login is awaited, so isNext is set only after it returns.
        appStatusModel.login()
        _uiState.value = uiState.value.copy(
            isNext = true
        )
    }

    fun reset() = viewModelScope.launch {
        // Rebuilding from stored images drops any Uris swapped in by openPreview;
        // currentImageSetting is left as it was.
        _uiState.value = uiState.value.copy(imageSettings = createImageSettings())
    }
}
