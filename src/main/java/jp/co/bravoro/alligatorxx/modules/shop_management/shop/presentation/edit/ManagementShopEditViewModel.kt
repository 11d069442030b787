/*
 * Backs a screen that edits the one shop whose id comes from the saved state under "shop_id". It
 * keeps an editable copy of the shop, the category list, the language and the image-count limit in
 * a single state flow, and it signals one-off events (open camera or gallery, image uploaded or
 * deleted, thumbnail chosen, saved, deleted) through shared flows. The init block starts
 * collectors that write repository data into the state while a server fetch runs alongside. The
 * setters change fields of the held shop copy only. The actions run their use case on IO and emit
 * their event only on success, so a failure emits nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopImageUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.FindManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.SelectManagementShopThumbnailUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UpdateManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UploadManagementShopImageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ManagementShopEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ManagementShopRepository,
    internal val apiService: ManagementShopApiService,
    private val imageManager: ImageManager,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val findManagementShop: FindManagementShopUseCase,
    internal val selectManagementShopThumbnail: SelectManagementShopThumbnailUseCase,
    internal val updateManagementShop: UpdateManagementShopUseCase,
    internal val uploadManagementShopImage: UploadManagementShopImageUseCase,
    internal val deleteManagementShop: DeleteManagementShopUseCase,
    internal val deleteManagementShopImage: DeleteManagementShopImageUseCase,
) : ViewModel() {
    /**
     * If the key is missing, construction throws, so no instance can exist without a shop id.
     */
    private val shopId: Int = savedStateHandle["shop_id"] ?: throw IllegalArgumentException()

    /**
     * All state changes copy this value and reassign it on the main dispatcher, so writes never
     * race across threads.
     */
    internal val _uiState = MutableStateFlow(ManagementShopEditUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * These flows have no replay and no buffer. An emit with no collector is dropped, and an emit
     * with a collector suspends until that collector has taken it, so events are not queued for
     * later screens.
     */
    private val _openCamera = MutableSharedFlow<Uri>()
    val openCamera = _openCamera.asSharedFlow()

    private val _openGallery = MutableSharedFlow<Unit>()
    val openGallery = _openGallery.asSharedFlow()

    private val _uploadedShopImage = MutableSharedFlow<Unit>()
    val uploadedShopImage = _uploadedShopImage.asSharedFlow()

    private val _deletedShopImage = MutableSharedFlow<Unit>()
    val deletedShopImage = _deletedShopImage.asSharedFlow()

    private val _selectedThumbnail = MutableSharedFlow<Unit>()
    val selectedThumbnail = _selectedThumbnail.asSharedFlow()

    private val _saved = MutableSharedFlow<Unit>()
    val saved = _saved.asSharedFlow()

    private val _deleted = MutableSharedFlow<Unit>()
    val deleted = _deleted.asSharedFlow()

    init {
        loadConfig()
        viewModelScope.launch(Dispatchers.IO) {
            // Categories are collected on IO, but each value is assigned on Main to keep every
            // state write on one thread.
            repository.getCategories().collect {
                withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(categories = it) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The server fetch runs in its own child coroutine, because collect suspends until the
            // flow completes.
            launch { findManagementShop(shopId) }
            // Each emission replaces the whole held shop, including any fields changed through the
            // setters since the last emission.
            repository.get(shopId).collect {
                withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(shop = it) }
            }
        }
        // viewModelScope already runs on the main dispatcher, so this collector needs no context
        // switch before writing state.
        viewModelScope.launch {
            userPreferencesRepository.language.collect {
                _uiState.value = _uiState.value.copy(language = Language.find(it))
            }
        }
    }

    /**
     * Any failure of the config request becomes null, and maxImageCount then falls back to 0.
     */
    private fun loadConfig() = viewModelScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.IO) {
            apiService.runCatching {
                loadConfig()
            }.fold(
                onSuccess = { it },
                onFailure = { null }
            )
        }
        _uiState.value = _uiState.value.copy(maxImageCount =  response?.config?.maxImageCount ?: 0)
    }

    /**
     * The index is stored as given, including null, with no bounds check.
     */
    fun setImageMenuIndex(index: Int?) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(imageMenuIndex =  index)
    }

    /**
     * Like the other setters, this does nothing while the shop has not loaded yet. The input is
     * dropped, not kept for later.
     */
    fun setName(newName: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(name = newName)
                )
            )
        }
    }
    fun setCategories(newCategories: List<ManagementShopCategory>) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    categories = newCategories
                )
            )
        }
    }
    fun setDescription(newDescription: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(description = newDescription)
                )
            )
        }
    }
    fun setAddress(newAddress: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(address = newAddress)
                )
            )
        }
    }
    fun setUrl(newUrl: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(url = newUrl)
                )
            )
        }
    }
    /**
     * The SNS text is written to the shop data's `other` field.
     */
    fun setSns(newSns: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(other = newSns)
                )
            )
        }
    }
    fun setPromotion(newPromotion: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(promotion = newPromotion)
                )
            )
        }
    }
    /**
     * Both coordinates go into one copy, so the state never holds a new latitude with an old
     * longitude.
     */
    fun setLocation(newLatitude: Double, newLongitude: Double) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let {
            _uiState.value = _uiState.value.copy(
                shop = it.copy(
                    data = it.data.copy(
                        latitude = newLatitude,
                        longitude = newLongitude
                    )
                )
            )
        }
    }

    /**
     * If createTempUri returns null, nothing is stored or emitted. The URI is put into state
     * before the event is emitted because uploadShopImageFromCamera later reads it from there.
     */
    fun openCamera() = viewModelScope.launch(Dispatchers.Main) {
        imageManager.createTempUri()?.let {
            _uiState.value = _uiState.value.copy(
                cameraUri =  it,
            )
            _openCamera.emit(it)
        }
    }

    /**
     * This only flips the flag. The permission request itself is handled by whatever collects the
     * state.
     */
    fun showCameraPermissionRequest() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isCameraPermissionRequestVisible = true,
        )
    }
    fun hideCameraPermissionRequest() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isCameraPermissionRequestVisible = false,
        )
    }

    /**
     * This relies on openCamera having stored cameraUri first. If the copy returns null or the
     * upload reports false, the method returns early and cameraUri is kept.
     */
    fun uploadShopImageFromCamera() = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        // Copy the captured photo out of the temporary camera file before uploading
        val uri = imageManager.copy(uiState.value.cameraUri) ?: return@launch
        val uploaded = withContext(Dispatchers.IO) {
            uploadManagementShopImage(shop.data.id, uri)
        }
        if (!uploaded) return@launch
        _uploadedShopImage.emit(Unit)
        // The camera URI is cleared to Uri.EMPTY only after a successful upload.
        _uiState.value = _uiState.value.copy(cameraUri = Uri.EMPTY)
    }

    fun openGallery() = viewModelScope.launch(Dispatchers.Main) {
        _openGallery.emit(Unit)
    }

    /**
     * Gallery images are uploaded straight from the given URI, with no copy step, and cameraUri is
     * left untouched.
     */
    fun uploadShopImageFromGallery(uri: Uri) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val uploaded = withContext(Dispatchers.IO) {
            uploadManagementShopImage(shop.data.id, uri)
        }
        if (!uploaded) return@launch
        _uploadedShopImage.emit(Unit)
    }

    /**
     * The index must lie within shop.images. It is turned into an image id from the shop copy held
     * at call time.
     */
    fun selectThumbnail(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val selected = withContext(Dispatchers.IO) {
            selectManagementShopThumbnail(shop.data.id, shop.images[index].imageId)
        }
        if (!selected) return@launch
        _selectedThumbnail.emit(Unit)
    }

    /**
     * As with selectThumbnail, the index is resolved against the images of the current shop copy.
     * On success, only the event is emitted and the images list in state is left unchanged.
     */
    fun deleteImage(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val deleted = withContext(Dispatchers.IO) {
            deleteManagementShopImage(shop.data.id, shop.images[index].imageId)
        }
        if (!deleted) return@launch
        _deletedShopImage.emit(Unit)
    }

    fun update() = viewModelScope.launch(Dispatchers.Main) {
        // Validate the required fields before saving
        val isNameError = _uiState.value.shop?.data?.name?.isEmpty() == true
        val isCategoryError = _uiState.value.shop?.categories?.isEmpty() == true
        // Both flags are recomputed on every call, so an error message disappears once its field
        // is fixed. For example, with name "" and one category, only the name error shows and
        // nothing is saved.
        _uiState.value = _uiState.value.copy(
            isNameEmptyErrorVisible = isNameError,
            isCategoryEmptyErrorVisible = isCategoryError
        )
        if(isNameError || isCategoryError)return@launch
        val shop = _uiState.value.shop ?: return@launch
        // The whole edited shop copy, with its changed fields and categories, is sent in one
        // update call.
        val updated = withContext(Dispatchers.IO) {
            updateManagementShop(shop)
        }
        // A null result counts as a failed update, and no saved event is emitted.
        if(updated == null)return@launch
        _saved.emit(Unit)
    }

    /**
     * Only the shop id is sent. Closing the confirmation dialog is left to hideDeleteConfirm.
     */
    fun delete() = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val deleted = withContext(Dispatchers.IO) {
            deleteManagementShop(shop.data.id)
        }
        if(!deleted)return@launch
        _deleted.emit(Unit)
    }

    /**
     * The preview holds the image object itself, taken from the shop copy held at call time. The
     * index must be within shop.images.
     */
    fun showImagesViewer(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        _uiState.value = _uiState.value.copy(
            previewImage = shop.images[index]
        )
    }

    /**
     * Setting previewImage to null closes the viewer. The rest of the state is left as it is.
     */
    fun hideImagesViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            previewImage = null
        )
    }

    /**
     * These two methods only toggle the confirmation flag. The actual deletion happens in delete.
     */
    fun showDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = true)
    }
    fun hideDeleteConfirm() =viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = false)
    }
}
