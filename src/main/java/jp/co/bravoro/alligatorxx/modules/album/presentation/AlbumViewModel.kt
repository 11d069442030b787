/*
 * Backs an album screen that edits numbered image slots. One StateFlow holds the screen state,
 * another mirrors the stored image list, and SharedFlows without replay carry one-shot events to
 * the UI: open camera, open gallery, uploaded and deleted. Each public method launches in
 * viewModelScope and returns its Job. Uploads and deletes act on the slot stored by
 * showAlbumImageOption, so that call must come first. The camera upload reads the temporary Uri
 * that openCamera saved into the state.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageRepository
import jp.co.bravoro.alligatorxx.modules.album.image.domain.DeleteAlbumImageUseCase
import jp.co.bravoro.alligatorxx.modules.album.image.domain.FetchAlbumImageUseCase
import jp.co.bravoro.alligatorxx.modules.album.image.domain.UploadAlbumImageUseCase
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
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
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * The use cases are invoked as functions. Uploads and deletes hand back a Boolean success flag,
 * and only success emits an event.
 */
class AlbumViewModel @Inject constructor(
    private val imageManager: ImageManager,
    private val fetchAlbumImage: FetchAlbumImageUseCase,
    private val uploadAlbumImage: UploadAlbumImageUseCase,
    private val deleteAlbumImage: DeleteAlbumImageUseCase,

    private val userPreferencesRepository: UserPreferencesRepository,
    private val albumImageRepository: AlbumImageRepository,
    ) : ViewModel() {

    /**
     * Every update copies the current state, so only the named fields change and the others are
     * kept.
     */
    private val _uiState = MutableStateFlow(AlbumUiState())
    val uiState: StateFlow<AlbumUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an emit suspends until current collectors take it. If no collector is
     * active, the event is lost.
     */
    private val _openCamera = MutableSharedFlow<Uri>()
    val openCamera: SharedFlow<Uri> = _openCamera.asSharedFlow()

    private val _openGallery = MutableSharedFlow<Unit>()
    val openGallery: SharedFlow<Unit> = _openGallery.asSharedFlow()

    /**
     * Filled only by the repository collection started in init.
     */
    private val _albumImages = MutableStateFlow<List<AlbumImage>>(emptyList())
    val albumImages: StateFlow<List<AlbumImage>> = _albumImages.asStateFlow()

    /**
     * Emitted only after a successful upload. A failed upload just clears the uploading flag.
     */
    private val _uploadedAlbumImage = MutableSharedFlow<Unit>()
    val uploadedAlbumImage: SharedFlow<Unit> = _uploadedAlbumImage.asSharedFlow()

    private val _deletedAlbumImage = MutableSharedFlow<Unit>()
    val deletedAlbumImage: SharedFlow<Unit> = _deletedAlbumImage.asSharedFlow()

    init {
        // The steps run in order: read the max count, fetch once, then collect. The collect keeps
        // this coroutine running until viewModelScope is cancelled, so nothing can follow it.
        viewModelScope.launch(Dispatchers.IO) {

            // アルバム画像設定取得
            val albumMaxCount = userPreferencesRepository.albumMaxCount.first()
            // first() takes only the current preference value. Later changes to the max count are
            // not picked up.
            _uiState.value = _uiState.value.copy(albumMaxCount = albumMaxCount)

            // 初回画像取得
            fetchAlbumImage()

            // アルバム画像取得フロー
            albumImageRepository.get().collect {
                // Each repository emission replaces the whole list.
                _albumImages.value = it
            }
        }
    }

    /**
     * The show, hide and select methods only flip state fields on the main dispatcher and return
     * the Job so callers can wait on it.
     */
    fun selectTab(tab: AlbumUserType): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(selectedTab = tab)
    }

    fun showAlbumImageOption(imageNumber: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(selectedImageNumber = imageNumber, isMenuVisible = true)
    }

    fun hideAlbumImageOption(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isMenuVisible = false)
    }

    fun openCamera(): Job = viewModelScope.launch(Dispatchers.Main) {
        // If no temporary Uri can be made, nothing is stored and the camera is not opened.
        val cameraUri = imageManager.createTempUri() ?: return@launch
        _uiState.value = _uiState.value.copy(cameraUri = cameraUri)
        _openCamera.emit(cameraUri)
    }

    fun showCameraPermissionRequest(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isCameraPermissionRequestVisible = true)
    }

    fun hideCameraPermissionRequest(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isCameraPermissionRequestVisible = false)
    }

    fun uploadAlbumImageFromCamera(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isThumbnailUploading = true
        )
        // With no slot selected, no upload happens. The flag is still cleared at the end.
        val selectedImageNumber = _uiState.value.selectedImageNumber
        if (selectedImageNumber != null) {
            // This is the Uri saved by the last openCamera call. It is copied before upload, and a
            // failed copy returns early.
            val cameraUri = uiState.value.cameraUri
            // A failed copy ends here after resetting the uploading flag
            val uri = imageManager.copy(cameraUri) ?: run {
                _uiState.value = _uiState.value.copy(isThumbnailUploading = false)
                return@launch
            }

            // The upload runs on IO, and the coroutine resumes on Main to update state.
            val success = withContext(Dispatchers.IO) {
                uploadAlbumImage(selectedImageNumber, uri)
            }
            if (success) {
                _uploadedAlbumImage.emit(Unit)
                // Clearing the camera Uri stops a later camera upload from sending the same
                // capture again.
                _uiState.value = _uiState.value.copy(cameraUri = Uri.EMPTY)
            }
        }
        // Reached after success, after failure and when no slot is selected. The early return
        // above clears the flag itself.
        _uiState.value = _uiState.value.copy(isThumbnailUploading = false)
    }

    fun openGallery(): Job = viewModelScope.launch(Dispatchers.Main) {
        _openGallery.emit(Unit)
    }

    /**
     * Same flow as the camera upload, but the given Uri goes straight to the upload with no copy
     * step.
     */
    fun uploadAlbumImageFromGallery(uri: Uri): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isThumbnailUploading = true
        )
        val selectedImageNumber = _uiState.value.selectedImageNumber
        if (selectedImageNumber != null) {
            val success = withContext(Dispatchers.IO) {
                uploadAlbumImage(selectedImageNumber, uri)
            }
            if (success) {
                _uploadedAlbumImage.emit(Unit)
                // The gallery path also resets the camera Uri on success.
                _uiState.value = _uiState.value.copy(cameraUri = Uri.EMPTY)
            }
        }
        _uiState.value = _uiState.value.copy(isThumbnailUploading = false)
    }

    fun showImagesViewer(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isPreviewImageVisible = true)
    }

    fun hideImagesViewer(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isPreviewImageVisible = false)
    }

    fun showDeleteConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = true)
    }

    fun hideDeleteConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = false)
    }

    fun deleteImage(): Job = viewModelScope.launch(Dispatchers.Main) {
        // With no slot selected, this returns silently. The confirm dialog is left as it is, since
        // hiding it is a separate call.
        val imageNumber = _uiState.value.selectedImageNumber ?: return@launch
        val success = withContext(Dispatchers.IO) {
            deleteAlbumImage(imageNumber)
        }
        // A failed delete emits nothing. The selected slot stays selected either way.
        if (success) {
            _deletedAlbumImage.emit(Unit)
        }
    }
}
