/*
 * Backs a screen that creates or edits a managed shop. It keeps every form field in one
 * ManagementShopSettingUiState flow, alongside an init copy of each field taken from the loaded
 * shop or from the last successful save. The init block starts separate coroutines that fill in
 * social media, categories, the image limit and the language, plus either the stored shop or, for
 * a new shop, the current location. Setters check lengths and copy the state, while the image
 * methods keep images and addedImageUris in step with at most one thumbnail. save checks the
 * required fields, hands the state to the save use case and resets the init copies, so
 * hasUnsavedChangesNow, which onBackRequested consults, measures edits against what was last
 * saved.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopLoadConfigResponse
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.FindManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.SaveManagementShopUseCase
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaRepository
import jp.co.bravoro.alligatorxx.modules.social_media.domain.FetchSocialMediaUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Upper bounds for the text setters below. Input longer than a limit is dropped whole, not cut
 * down, so a 101-character name leaves the previous name in place.
 */
const val NAME_MAX_LENGTH = 100
const val ADDRESS_MAX_LENGTH = 100
const val DESCRIPTION_MAX_LENGTH = 10000
const val PROMOTION_MAX_LENGTH = 30
const val URL_MAX_LENGTH = 255
const val SOCIAL_MEDIA_ACCOUNT_MAX_LENGTH = 255
const val OTHER_MAX_LENGTH = 255

@HiltViewModel
class ManagementShopSettingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
    private val imageManager: ImageManager,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val find: FindManagementShopUseCase,
    private val saveShop: SaveManagementShopUseCase,
    private val delete: DeleteManagementShopUseCase,
    private val socialMediaRepository: SocialMediaRepository,
    private val fetchSocialMedia: FetchSocialMediaUseCase,
) : ViewModel() {

    /**
     * -1 marks a new shop. It skips find and seeds the current location. Saving never updates
     * shopId; delete takes the id held in the state.
     */
    private val shopId: Int = savedStateHandle.get<Int>("shop_id") ?: -1

    /**
     * Each write replaces the whole state with a copy. Every write in this class runs on the main
     * dispatcher, either through viewModelScope's default or an explicit
     * withContext(Dispatchers.Main), so read-copy-write steps do not interleave across threads.
     */
    private val _uiState = MutableStateFlow(ManagementShopSettingUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * These are shared flows with no replay or buffer: emit waits for current collectors, and an
     * event sent while nobody collects is lost, so the screen must be collecting before it
     * triggers these actions.
     */
    private val _openCamera = MutableSharedFlow<Uri>()
    val openCamera = _openCamera.asSharedFlow()

    private val _openGallery = MutableSharedFlow<Unit>()
    val openGallery = _openGallery.asSharedFlow()

    private val _saved = MutableSharedFlow<Unit>()
    val saved = _saved.asSharedFlow()

    private val _deleted = MutableSharedFlow<Unit>()
    val deleted = _deleted.asSharedFlow()

    private val _back = MutableSharedFlow<Unit>()
    val back = _back.asSharedFlow()

    init {
        // Refreshes social media first and only then collects the repository flow on Main. The
        // collect keeps running for the life of viewModelScope, so later repository changes keep
        // updating the state.
        viewModelScope.launch(Dispatchers.IO) {
            fetchSocialMedia()
            withContext(Dispatchers.Main) {
                socialMediaRepository.get().collect { socialMedia ->
                    _uiState.value = _uiState.value.copy(socialMedia = socialMedia)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The result of find is not used here; shop fields reach the state only through the
            // repository.get collector further down.
            if (shopId != -1) find(shopId)
        }

        // Runs alongside the other init coroutines, so the order in which categories, config,
        // location and shop data arrive is not fixed.
        loadConfig()

        viewModelScope.launch(Dispatchers.IO) {
            repository.getCategories().collect { categories ->
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(categories = categories)
                }
            }
        }

        // A new shop starts at the user's current location
        viewModelScope.launch(Dispatchers.IO) {
            // An existing shop takes its coordinates from the repository collector instead.
            if (shopId != -1) return@launch

            // Reads just the first emission of the preferences, so later location changes do not
            // move the pin.
            val currentLocation: LatLng = userPreferencesRepository.data.first().currentLocation
            withContext(Dispatchers.Main) {
                applyLatLng(currentLocation)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Null emissions are skipped, so the state keeps its defaults until a shop arrives.
            // Each emitted shop overwrites both the edited fields and their init copies, which
            // drops any edits made before that emission.
            repository.get(shopId).filterNotNull().collect { shop ->
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.let {
                        it.copy(
                            id = shop.data.id,
                            name = shop.data.name,
                            description = shop.data.description,
                            address = shop.data.address,
                            url = shop.data.url,
                            socialMediaAccounts = shop.socialMediaAccounts,
                            other = shop.data.other,
                            promotion = shop.data.promotion,
                            latitude = shop.data.latitude,
                            longitude = shop.data.longitude,
                            images = shop.images,
                            selectedCategories = shop.categories,
                            initImages = shop.images,
                            initThumbnailImageId = shop.images.firstOrNull { image -> image.isThumbnail }?.imageId,
                            initSelectedCategories = shop.categories,
                            initName = shop.data.name,
                            initDescription = shop.data.description,
                            initAddress = shop.data.address,
                            initUrl = shop.data.url,
                            initSocialMediaAccounts = shop.socialMediaAccounts,
                            initOther = shop.data.other,
                            initPromotion = shop.data.promotion,
                            initLatitude = shop.data.latitude,
                            initLongitude = shop.data.longitude
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            userPreferencesRepository.language.collect { language ->
                _uiState.value = _uiState.value.copy(language = Language.find(language))
            }
        }
    }

    /**
     * Writes the same values into the init fields, so a seeded location alone does not count as an
     * unsaved change when leaving.
     */
    private suspend fun applyLatLng(latLng: LatLng) {
        _uiState.value = _uiState.value.copy(
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            initLatitude = latLng.latitude,
            initLongitude = latLng.longitude
        )
    }

    /**
     * A thrown loadConfig call, a null response or a missing config all end as maxImageCount 0.
     */
    private fun loadConfig() = viewModelScope.launch {
        val response: ManagementShopLoadConfigResponse? = withContext(Dispatchers.IO) {
            runCatching { apiService.loadConfig() }.getOrNull()
        }
        val maxImageCount = response?.config?.maxImageCount ?: 0
        _uiState.value = _uiState.value.copy(maxImageCount = maxImageCount)
    }

    fun setSelectedImageIndex(selectedImageIndex: Int) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(selectedImageIndex = selectedImageIndex)
    }

    fun showImageOptionsModal() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isImageOptionsModalVisible = true)
    }

    fun hideImageOptionsModal() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isImageOptionsModalVisible = false)
    }

    fun setName(newName: String) = viewModelScope.launch {
        // Rejected input leaves the error flag and the name unchanged; an empty name is stored but
        // does not set the error, which only save does.
        if (newName.length > NAME_MAX_LENGTH) return@launch
        // A non-empty name clears the name validation flag
        if (newName.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(
                isNameEmptyErrorVisible = false
            )
        }

        _uiState.value = _uiState.value.copy(name = newName)
    }

    fun setCategories(newCategories: List<ManagementShopCategory>) = viewModelScope.launch {
        // A non-empty selection clears the category validation flag
        if (newCategories.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(
                isCategoryEmptyErrorVisible = false
            )
        }

        // Categories are stored even when empty; an empty list leaves isCategoryEmptyErrorVisible
        // as it was.
        _uiState.value = _uiState.value.copy(selectedCategories = newCategories)
    }

    fun setDescription(newDescription: String) = viewModelScope.launch {
        if (newDescription.length > DESCRIPTION_MAX_LENGTH) return@launch

        _uiState.value = _uiState.value.copy(description = newDescription)
    }

    fun setAddress(newAddress: String) = viewModelScope.launch {
        if (newAddress.length > ADDRESS_MAX_LENGTH) return@launch

        _uiState.value = _uiState.value.copy(address = newAddress)
    }

    fun setUrl(newUrl: String) = viewModelScope.launch {
        if (newUrl.length > URL_MAX_LENGTH) return@launch

        _uiState.value = _uiState.value.copy(url = newUrl)
    }

    /**
     * Removes any entry for this socialMediaId and appends the new one, so there is at most one
     * account per id. For example, [(1,"a"),(2,"b")] with (1,"c") gives [(2,"b"),(1,"c")]. An
     * empty identifier is still stored as an entry.
     */
    fun setSocialMediaAccount(socialMediaId: Int, accountIdentifier: String) = viewModelScope.launch {
        if (accountIdentifier.length > SOCIAL_MEDIA_ACCOUNT_MAX_LENGTH) return@launch

        val currentSocialMediaAccounts = _uiState.value.socialMediaAccounts.filter {
            it.socialMediaId != socialMediaId
        }.toMutableList()
        currentSocialMediaAccounts.add(
            ManagementShopSocialMediaAccount(
                socialMediaId = socialMediaId,
                accountIdentifier = accountIdentifier
            )
        )

        _uiState.value = _uiState.value.copy(
            socialMediaAccounts = currentSocialMediaAccounts
        )
    }

    fun setOther(newOther: String) = viewModelScope.launch {
        if (newOther.length > OTHER_MAX_LENGTH) return@launch

        _uiState.value = _uiState.value.copy(other = newOther)
    }

    fun setPromotion(newPromotion: String) = viewModelScope.launch {
        if (newPromotion.length > PROMOTION_MAX_LENGTH) return@launch

        _uiState.value = _uiState.value.copy(promotion = newPromotion)
    }

    /**
     * Coordinates are stored without any range check.
     */
    fun setLocation(newLatitude: Double, newLongitude: Double) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(latitude = newLatitude, longitude = newLongitude)
    }

    /**
     * The temp uri is kept in the state so addImageFromCamera can read it after the camera
     * returns, so this must run first. A null uri means no event is sent and cameraUri stays as it
     * was.
     */
    fun openCamera() = viewModelScope.launch {
        imageManager.createTempUri()?.let { uri ->
            _uiState.value = _uiState.value.copy(cameraUri = uri)
            _openCamera.emit(uri)
        }
    }

    fun showCameraPermissionRequest() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isCameraPermissionRequestVisible = true)
    }

    fun hideCameraPermissionRequest() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isCameraPermissionRequestVisible = false)
    }

    fun addImageFromCamera() = viewModelScope.launch {
        // Copies the captured file and stops if the copy yields null, which leaves cameraUri set.
        // On success cameraUri is reset to Uri.EMPTY.
        val uri = imageManager.copy(uiState.value.cameraUri) ?: return@launch
        _uiState.value = _uiState.value.let {
            // The new image takes the state's current id and imageId -1, and it becomes the
            // thumbnail only when the list was empty. Its uri also goes into addedImageUris so
            // save can tell it apart from stored images.
            it.copy(
                cameraUri = Uri.EMPTY,
                images = it.images + ManagementShop.Image(
                    it.id,
                    -1,
                    it.images.isEmpty(),
                    "",
                    DateObject(),
                    uri
                ),
                addedImageUris = it.addedImageUris + uri,
                isImagesEmptyErrorVisible = false
            )
        }
    }

    fun openGallery() = viewModelScope.launch {
        _openGallery.emit(Unit)
    }

    fun addImageFromGallery(uri: Uri) = viewModelScope.launch {
        // The picked uri is copied first and the copy, not the original, goes into images and
        // addedImageUris. A null copy adds nothing.
        val saved = imageManager.copy(uri) ?: return@launch
        _uiState.value = _uiState.value.let {
            it.copy(
                images = it.images + ManagementShop.Image(
                    it.id,
                    -1,
                    it.images.isEmpty(),
                    "",
                    DateObject(),
                    saved
                ),
                addedImageUris = it.addedImageUris + saved,
                isImagesEmptyErrorVisible = false
            )
        }
    }

    /**
     * Marks only the image at index as thumbnail. An index outside the list clears the flag on
     * every image.
     */
    fun selectThumbnail(index: Int) = viewModelScope.launch {
        _uiState.value = _uiState.value.let {
            it.copy(
                images = it.images.mapIndexed { itemIndex, image ->
                    image.copy(isThumbnail = itemIndex == index)
                }
            )
        }
    }

    fun deleteImage(index: Int) = viewModelScope.launch {
        // Requires index to lie within images; removeAt and the lookup below both depend on it.
        val newImages = uiState.value.images.toMutableList().apply { removeAt(index) }
        val deletedImageUri = uiState.value.images[index]
        _uiState.value = _uiState.value.let {
            it.copy(
                images = if (deletedImageUri.isThumbnail) {
                    // When the removed image was the thumbnail, the new first image takes over.
                    // For example, [A*,B,C] with index 0 gives [B*,C], while index 1 gives [A*,C]
                    // unchanged. An empty result needs no thumbnail.
                    newImages.mapIndexed { itemIndex, image -> image.copy(isThumbnail = itemIndex == 0) }
                } else {
                    newImages
                },
                addedImageUris = it.addedImageUris.filter { uri -> uri != deletedImageUri.uri }
            )
        }
    }

    fun save() = viewModelScope.launch(Dispatchers.Main) {
        val value = _uiState.value
        // All three flags are written together, so each save attempt shows every missing field at
        // once and clears flags for fields that are now filled.
        val nameError = value.name.isEmpty()
        val categoriesError = value.selectedCategories.isEmpty()
        val noImagesError =
            value.addedImageUris.isEmpty() && value.images.isEmpty()

        _uiState.value = value.copy(
            isImagesEmptyErrorVisible = noImagesError,
            isNameEmptyErrorVisible = nameError,
            isCategoryEmptyErrorVisible = categoriesError
        )

        // Validation stops here before any IO call.
        if (nameError || categoriesError || noImagesError) return@launch

        val shop = withContext(Dispatchers.IO) {
            saveShop(
                id = value.id.takeIf { it != -1 },
                name = value.name,
                description = value.description,
                address = value.address,
                url = value.url,
                other = value.other,
                promotion = value.promotion,
                latitude = value.latitude,
                longitude = value.longitude,
                shopCategories = value.selectedCategories,
                images = value.images,
                socialMediaAccounts = value.socialMediaAccounts,
                initImages = value.initImages,
                addedImageUris = value.addedImageUris
            )
        } ?: return@launch

        // Stores the id of the saved shop, so a newly created shop is now deleted or saved again
        // by that id. Copying the current values into the init fields makes hasUnsavedChangesNow
        // false until the next edit.
        _uiState.value = _uiState.value.let {
            it.copy(
                id = shop.data.id,
                initName = it.name,
                initDescription = it.description,
                initAddress = it.address,
                initUrl = it.url,
                initSocialMediaAccounts = it.socialMediaAccounts,
                initOther = it.other,
                initPromotion = it.promotion,
                initLatitude = it.latitude,
                initLongitude = it.longitude,
                initSelectedCategories = it.selectedCategories,
                initImages = it.images,
                initThumbnailImageId = it.images.firstOrNull { image -> image.isThumbnail }?.imageId,
                addedImageUris = emptyList()
            )
        }

        _saved.emit(Unit)
    }

    /**
     * The deleted event is sent only when the use case reports success; otherwise the screen gets
     * no signal.
     */
    fun delete() = viewModelScope.launch(Dispatchers.Main) {
        val deleted = withContext(Dispatchers.IO) {
            deleteManagementShopResult()
        }
        if (deleted) {
            _deleted.emit(Unit)
        }
    }

    private suspend fun deleteManagementShopResult(): Boolean {
        // Uses the id in the state, not the shopId navigation argument, so a shop created in this
        // session can be deleted.
        val shopId = _uiState.value.id
        return delete(shopId)
    }

    fun showImagesViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isPreviewVisible = true)
    }

    fun hideImagesViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isPreviewVisible = false)
    }

    fun showDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = true)
    }

    fun hideDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = false)
    }

    fun onBackRequested() = viewModelScope.launch(Dispatchers.Main) {
        // With unsaved changes the leave dialog opens instead of going back; confirmLeave or
        // hideLeaveConfirm then settles the choice.
        if (hasUnsavedChangesNow()) {
            _uiState.value = _uiState.value.copy(isLeaveConfirmVisible = true)
        } else {
            _back.emit(Unit)
        }
    }

    fun hideLeaveConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isLeaveConfirmVisible = false)
    }

    fun confirmLeave() = viewModelScope.launch(Dispatchers.Main) {
        // The dialog is hidden before the back event, so it is already closed if this screen is
        // shown again.
        _uiState.value = _uiState.value.copy(isLeaveConfirmVisible = false)
        _back.emit(Unit)
    }

    // Compares the edited values with the ones loaded or last saved; order of categories and images is ignored
    private fun hasUnsavedChangesNow(): Boolean {
        val value = _uiState.value
        val sameName = value.name == value.initName
        val sameDescription = value.description == value.initDescription
        val sameAddress = value.address == value.initAddress
        val sameUrl = value.url == value.initUrl
        val sameOther = value.other == value.initOther
        val samePromotion = value.promotion == value.initPromotion
        val sameLatitude = value.latitude == value.initLatitude
        val sameLongitude = value.longitude == value.initLongitude
        // Categories are compared by their data.id values after sorting, so reordering alone is
        // not a change.
        val sameCategories = value.selectedCategories.map { it.data.id }.sorted() ==
            value.initSelectedCategories.map { it.data.id }.sorted()
        val sameSocialMediaAccounts =
            value.socialMediaAccounts.associate { it.socialMediaId to it.accountIdentifier } ==
                value.initSocialMediaAccounts.associate { it.socialMediaId to it.accountIdentifier }
        // Added images all carry imageId -1, so they change this list. They are also caught by
        // noAddedImages below.
        val sameImages = value.images.map { it.imageId }.sorted() ==
            value.initImages.map { it.imageId }.sorted()
        val sameThumbnail =
            value.images.firstOrNull { it.isThumbnail }?.imageId == value.initThumbnailImageId
        val noAddedImages = value.addedImageUris.isEmpty()
        return !sameName || !sameDescription || !sameAddress || !sameUrl || !sameOther || !samePromotion ||
            !sameLatitude || !sameLongitude || !sameCategories || !sameSocialMediaAccounts || !sameImages ||
            !sameThumbnail || !noAddedImages
    }

}
