/*
 * Holds the editing state for one shop draft and turns user actions into state changes and
 * one-shot events. On creation it loads four things in parallel: the config, which sets the image
 * limit; the live category list; the draft shop; and the language. Each result is copied into the
 * single ManagementShopCreateUiState. Text setters rewrite fields of the shop inside that state.
 * Image actions call a use case on Dispatchers.IO, emit an event, and then reload the shop from
 * the repository. save validates the name and categories before sending the whole shop to the
 * update use case.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopImageUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.GetManagementShopDraftUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.SelectManagementShopThumbnailUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UpdateManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UploadManagementShopImageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Longest shop name, in characters, that applyName accepts; a longer input is dropped whole rather
 * than cut.
 */
internal const val NAME_MAX_LENGTH = 100

internal const val ADDRESS_MAX_LENGTH = 100

/**
 * Description limit checked by applyDescription.
 */
internal const val DESCRIPTION_MAX_LENGTH = 10000

/**
 * Promotion limit checked by applyPromotion.
 */
internal const val PROMOTION_MAX_LENGTH = 30

/**
 * URL limit checked by applyUrl.
 */
internal const val URL_MAX_LENGTH = 255

/**
 * Limit for the SNS text checked by applySns, which stores it in data.other.
 */
internal const val SNS_MAX_LENGTH = 255

/**
 * Several use cases are internal so the apply and upload extension functions in this package can
 * call them; the class itself runs every use case under withContext(Dispatchers.IO).
 */
class ManagementShopCreateViewModel @Inject constructor(
    private val repository: ManagementShopRepository,
    internal val apiService: ManagementShopApiService,
    private val imageManager: ImageManager,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val getManagementShopDraft: GetManagementShopDraftUseCase,
    internal val selectManagementShopThumbnail: SelectManagementShopThumbnailUseCase,
    internal val updateManagementShop: UpdateManagementShopUseCase,
    internal val uploadManagementShopImage: UploadManagementShopImageUseCase,
    internal val deleteManagementShop: DeleteManagementShopUseCase,
    internal val deleteManagementShopImage: DeleteManagementShopImageUseCase,
) : ViewModel() {
    /**
     * Internal so the extension functions can write to it; every write replaces the whole value
     * through copy, so any field not named in the copy keeps its earlier value.
     */
    internal val _uiState = MutableStateFlow(ManagementShopCreateUiState())
    val uiState: StateFlow<ManagementShopCreateUiState> = _uiState.asStateFlow()

    /**
     * These event flows have no replay and no buffer, so emit waits for the current collectors,
     * and an event emitted while nothing collects is lost; the screen must already be collecting.
     */
    private val _openCamera = MutableSharedFlow<Uri>()
    val openCamera: SharedFlow<Uri> = _openCamera.asSharedFlow()

    private val _openGallery = MutableSharedFlow<Unit>()
    val openGallery: SharedFlow<Unit> = _openGallery.asSharedFlow()

    private val _uploadedShopImage = MutableSharedFlow<Unit>()
    val uploadedShopImage: SharedFlow<Unit> = _uploadedShopImage.asSharedFlow()

    private val _deletedShopImage = MutableSharedFlow<Unit>()
    val deletedShopImage: SharedFlow<Unit> = _deletedShopImage.asSharedFlow()

    private val _selectedThumbnail = MutableSharedFlow<Unit>()
    val selectedThumbnail: SharedFlow<Unit> = _selectedThumbnail.asSharedFlow()

    private val _saved = MutableSharedFlow<Unit>()
    val saved: SharedFlow<Unit> = _saved.asSharedFlow()

    private val _deleted = MutableSharedFlow<Unit>()
    val deleted: SharedFlow<Unit> = _deleted.asSharedFlow()

    /**
     * The loads run concurrently; each one copies only its own field into the latest value, so
     * finishing out of order does not erase the others' results.
     */
    init {
        loadConfig()
        viewModelScope.launch(Dispatchers.IO) {
            // Categories stay live: each new emission from the repository replaces the list in the
            // state.
            repository.getCategories().collect { categories ->
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(categories = categories)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Until the draft arrives, shop is null, and every setter, image action and save does
            // nothing.
            val shop = getManagementShopDraft()
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(shop = shop)
            }
        }
        viewModelScope.launch {
            userPreferencesRepository.language.collect { language ->
                _uiState.value = _uiState.value.copy(language = Language.find(language))
            }
        }
    }

    /**
     * Called only from init; if the response or its config is null, maxImageCount is set to 0.
     */
    private fun loadConfig() = viewModelScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.IO) {
            apiService.loadConfig()
        }
        _uiState.value = _uiState.value.copy(maxImageCount = response?.config?.maxImageCount ?: 0)
    }

    /**
     * Takes only the first emission of the repository flow, so the state holds a snapshot that
     * does not follow later changes; it is called after each successful image change to refresh
     * the images.
     */
    private suspend fun getShop(shopId: Int) {
        val shop = repository.get(shopId).first()
        withContext(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(shop = shop)
        }
    }

    fun setImageMenuIndex(index: Int?) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(imageMenuIndex = index)
    }

    /**
     * Each set* method launches on Main and returns its Job; while shop is null, shop?.run gives
     * null and the state keeps a null shop. These setters apply no length limits, unlike the
     * apply* extensions.
     */
    fun setName(newName: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(data = data.copy(name = newName))
            })
        }
    }

    fun setCategories(newCategories: List<ManagementShopCategory>) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(categories = newCategories)
            })
        }
    }

    fun setDescription(newDescription: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(data = data.copy(description = newDescription))
            })
        }
    }

    fun setAddress(newAddress: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(data = data.copy(address = newAddress))
            })
        }
    }

    fun setUrl(newUrl: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(data = data.copy(url = newUrl))
            })
        }
    }

    fun setSns(newSns: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(data = data.copy(other = newSns))
            })
        }
    }

    fun setPromotion(newPromotion: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.let { it ->
            it.copy(shop = it.shop?.run {
                copy(data = data.copy(promotion = newPromotion))
            })
        }
    }

    /**
     * Latitude and longitude are written together in one copy, so no state ever holds only one of
     * them updated.
     */
    fun setLocation(newLatitude: Double, newLongitude: Double) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let { shop ->
            _uiState.value = _uiState.value.copy(
                shop = shop.copy(data = shop.data.copy(latitude = newLatitude, longitude = newLongitude))
            )
        }
    }

    /**
     * When createTempUri returns null nothing happens; otherwise the uri is stored in cameraUri
     * before the emit, so uploadShopImageFromCamera can read it after the camera returns.
     */
    fun openCamera() = viewModelScope.launch(Dispatchers.Main) {
        imageManager.createTempUri()?.let { uri ->
            _uiState.value = _uiState.value.copy(cameraUri = uri)
            _openCamera.emit(uri)
        }
    }

    fun showCameraPermissionRequest() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isCameraPermissionRequestVisible = true)
    }

    fun hideCameraPermissionRequest() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isCameraPermissionRequestVisible = false)
    }

    /**
     * Copies the captured file through imageManager before uploading it; a null shop, a null copy
     * or a false upload result ends the call silently. cameraUri is reset to Uri.EMPTY only after
     * a successful upload and refresh.
     */
    fun uploadShopImageFromCamera() = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val sourceUri = uiState.value.cameraUri
        val internalUri = imageManager.copy(sourceUri) ?: return@launch
        val result = withContext(Dispatchers.IO) {
            uploadManagementShopImage(shop.data.id, internalUri)
        }
        if (!result) {
            return@launch
        }
        _uploadedShopImage.emit(Unit)
        getShop(shop.data.id)
        _uiState.value = _uiState.value.copy(cameraUri = Uri.EMPTY)
    }

    fun openGallery() = viewModelScope.launch(Dispatchers.Main) {
        _openGallery.emit(Unit)
    }

    /**
     * Uploads the given uri as it is, without the copy step that the camera path uses.
     */
    fun uploadShopImageFromGallery(uri: Uri) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val result = withContext(Dispatchers.IO) {
            uploadManagementShopImage(shop.data.id, uri)
        }
        if (!result) {
            return@launch
        }
        _uploadedShopImage.emit(Unit)
        getShop(shop.data.id)
    }

    /**
     * index must be a valid position in shop.images in the state at call time; the use case
     * receives that image's imageId, not the index.
     */
    fun selectThumbnail(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val result = withContext(Dispatchers.IO) {
            selectManagementShopThumbnail(shop.data.id, shop.images[index].imageId)
        }
        if (!result) {
            return@launch
        }
        _selectedThumbnail.emit(Unit)
        getShop(shop.data.id)
    }

    /**
     * Uses the same index rule as selectThumbnail; on success the deletedShopImage event fires
     * before the refresh.
     */
    fun deleteImage(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val result = withContext(Dispatchers.IO) {
            deleteManagementShopImage(shop.data.id, shop.images[index].imageId)
        }
        if (!result) {
            return@launch
        }
        _deletedShopImage.emit(Unit)
        getShop(shop.data.id)
    }

    /**
     * With a shop loaded, an empty name or an empty category list shows its error and stops the
     * save. Both flags are recomputed on each call, so a field that has been fixed clears its
     * error. Example: name "" with one category gives nameError true and categoriesError false,
     * and no request is sent.
     */
    fun save() = viewModelScope.launch(Dispatchers.Main) {
        val nameError = _uiState.value.shop?.data?.name?.isEmpty() == true
        val categoriesError = _uiState.value.shop?.categories?.isEmpty() == true
        _uiState.value = _uiState.value.copy(
            isNameEmptyErrorVisible = nameError,
            isCategoryEmptyErrorVisible = categoriesError
        )
        if (nameError || categoriesError) {
            return@launch
        }

        val shop = _uiState.value.shop ?: return@launch
        // A null result from the use case means failure, so no saved event fires and the state is
        // unchanged. On success the returned shop replaces the edited one and isUpdatable becomes
        // true.
        val updatedShop = withContext(Dispatchers.IO) {
            updateManagementShop(shop)
        } ?: return@launch
        _saved.emit(Unit)
        _uiState.value = _uiState.value.copy(shop = updatedShop, isUpdatable = true)
    }

    /**
     * The deleted event fires only when the result is true; on false nothing visible changes.
     */
    fun delete() = viewModelScope.launch(Dispatchers.Main) {
        val shop = _uiState.value.shop ?: return@launch
        val result = withContext(Dispatchers.IO) {
            deleteManagementShop(shop.data.id)
        }
        if (result) {
            _deleted.emit(Unit)
        }
    }

    /**
     * index must be within shop.images; nothing happens while shop is null.
     */
    fun showImagesViewer(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value.shop?.let { shop ->
            _uiState.value = _uiState.value.copy(previewImage = shop.images[index])
        }
    }

    fun hideImagesViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(previewImage = null)
    }

    fun showDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = true)
    }

    fun hideDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = false)
    }
}
