/*
 * Backs a shop editing screen. It keeps a Compose-observed uiState, loads categories, a config
 * value and a draft shop id from the model, and streams that shop's data into both shopData and
 * draftShopData. The set* methods change only draftShopData. Save, delete and image calls run on
 * IO and report success through shared flows with no replay, which the screen collects. Camera,
 * gallery and permission requests travel through the same kind of flow, dialogs through uiState
 * flags. Image helpers rotate by EXIF, resize, and write files under the cache images directory,
 * exposed through a FileProvider.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.FileOutputStream
import java.util.Date

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class CreateManagementShopViewModel @Inject constructor(
    private val model: CreateManagementShopModel
): ViewModel() {

    /**
     * Compose state read by the screen. The private setter keeps every change inside this class,
     * and each change replaces the whole value with a copy.
     */
    var uiState by mutableStateOf(CreateManagementShopUiState())
        private set
    /**
     * Id of the shop being edited, null until a draft id is loaded. As a StateFlow it keeps the
     * last id, so the collector in init sees it even if loadDraftData emits first, and an equal id
     * emitted again is ignored.
     */
    private val shopId = MutableStateFlow<Int?>(null)

    /**
     * One-shot result events. These shared flows have no replay or buffer, so an emit with no
     * active collector is dropped, and an emit with collectors waits for them to receive it.
     */
    private val _successfulSavedShop = MutableSharedFlow<Boolean>()
    val successfulSavedShop = _successfulSavedShop.asSharedFlow()

    private val _successfulDeleteShop = MutableSharedFlow<Boolean>()
    val successfulDeleteShop = _successfulDeleteShop.asSharedFlow()

    private val _successfulSelectedThumbnail = MutableSharedFlow<Boolean>()
    val successfulSelectedThumbnail = _successfulSelectedThumbnail.asSharedFlow()

    private val _successfulUploadShopImage = MutableSharedFlow<Boolean>()
    val successfulUploadShopImage = _successfulUploadShopImage.asSharedFlow()

    private val _successfulDeleteShopImage = MutableSharedFlow<Boolean>()
    val successfulDeleteShopImage = _successfulDeleteShopImage.asSharedFlow()

    private var _openCamera = MutableSharedFlow<Uri>()
    val openCamera = _openCamera.asSharedFlow()

    private var _openGallery = MutableSharedFlow<Boolean>()
    val openGallery = _openGallery.asSharedFlow()

    private var _shouldCameraPermissionCheck = MutableSharedFlow<Boolean>()
    val shouldCameraPermissionCheck = _shouldCameraPermissionCheck.asSharedFlow()

    /**
     * Scope of the current shop-data collector, replaced on every new shop id.
     */
    private var collectShopScope: CoroutineScope? = null

    init {
        viewModelScope.launch(Dispatchers.Main) {
            model.getCategories().collect {
                uiState = uiState.copy(categories = it.toList())
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            shopId.filterNotNull().collect {
                // Cancelling the previous collector first means only the latest shop's flow writes
                // uiState.
                collectShopScope?.cancel()
                // The Job is a child of viewModelScope's Job, so this scope is also cancelled when
                // the ViewModel is cleared.
                collectShopScope = CoroutineScope(Dispatchers.Default + Job(viewModelScope.coroutineContext[Job]))
                collectShopScope?.launch(Dispatchers.Main) {
                   // Every emission also overwrites draftShopData, so edits made through the
                   // setters are replaced whenever the model emits new data for this shop.
                   model.getShopData(it).collect { shopData ->
                       uiState = uiState.copy(shopData = shopData, draftShopData = shopData)
                   }
                }
            }
        }

        loadConfig()
        loadDraftData()
    }

    /**
     * Reads the value on IO and writes uiState from Main, like the collectors in init.
     */
    private fun loadConfig() = viewModelScope.launch(Dispatchers.IO) {
        val value = model.loadConfig()
        launch(Dispatchers.Main) { uiState = uiState.copy(maxImageCount = value.toInt()) }
    }

    private fun loadDraftData() = viewModelScope.launch(Dispatchers.IO) {
        val shopId = model.loadDraftShop()
        // -1 is treated as no draft and leaves shopId null. In that case no shop data is collected
        // and the setters do nothing.
        if(shopId != -1) this@CreateManagementShopViewModel.shopId.emit(shopId)
    }

    /**
     * Like every setter below, this does nothing while draftShopData is null, that is before shop
     * data has arrived. Only the draft copy changes; shopData keeps the loaded values.
     */
    fun setName(newName: String) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(name = newName))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setCategories(newCategories: List<ShopCategoryData>) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shopCategories = newCategories)
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setDescription(newDescription: String) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(description = newDescription))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setAddress(newAddress: String) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(address = newAddress))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setUrl(newUrl: String) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(url = newUrl))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setSns(newSns: String) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(sns = newSns))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setPromotion(newPromotion: String) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(promotion = newPromotion))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun setLocation(newLatitude: Double, newLongitude: Double) {
        uiState.draftShopData?.let {
            val newShopData = it.copy(shop = it.shop.copy(latitude = newLatitude, longitude = newLongitude))
            uiState = uiState.copy(draftShopData = newShopData)
        }
    }

    fun uploadShopImage(shopId: Int, uri: Uri) = viewModelScope.launch(Dispatchers.IO){
        val valid = model.uploadShopImage(shopId, uri)
        // Only a true result emits. A false result produces no event, and the same holds for the
        // other model calls below.
        if(valid) _successfulUploadShopImage.emit(true)
    }

    fun selectThumbnail(shopId: Int, shopImageId: Int) = viewModelScope.launch(Dispatchers.IO) {
        val result = model.selectThumbnail(shopId, shopImageId)
        if(result) _successfulSelectedThumbnail.emit(true)
    }

    fun deleteImage(shopId: Int, shopImageId: Int) = viewModelScope.launch(Dispatchers.IO) {
        val result = model.deleteShopImage(shopId, shopImageId)
        if(result) _successfulDeleteShopImage.emit(true)

    }

    fun updateShop(shopData: ShopData) = viewModelScope.launch(Dispatchers.IO) {
         val valid = model.updateShop(shopData)
        if(valid) _successfulSavedShop.emit(true)
    }

    fun deleteShop(shopId: Int) = viewModelScope.launch(Dispatchers.IO) {
        val valid = model.deleteShop(shopId)
        if(valid) _successfulDeleteShop.emit(true)
    }

    /**
     * Always returns a content URI to the same camera_image.jpeg in cache/images, so each capture
     * overwrites the last. getUriForFile throws if no FileProvider with this authority covers the
     * directory.
     */
    fun createImageFile(context: Context): Uri {
        val path = File("${context.cacheDir}/images").apply {
            if (!exists()) mkdirs()
        }
        return FileProvider.getUriForFile(
            context,
            "jp.co.bravoro.alligatorxx.fileprovider",
            File(path, "camera_image.jpeg")
        )
    }

    /**
     * Returns Uri.EMPTY if the stream cannot be opened or the bitmap cannot be decoded. Otherwise
     * it returns a URI to a new file named by the current time in milliseconds.
     */
    fun correctingImage(context: Context, imageUri: Uri) :Uri {
        // Read from its own stream before decoding, since parsing the EXIF data consumes the
        // stream it is given.
        val rotation = getRotation(context, imageUri)
        var uri = Uri.EMPTY

        context.contentResolver.openInputStream(imageUri)?.use {
            // return@use skips the rest of the block and leaves uri as Uri.EMPTY.
            val bitmap = BitmapFactory.decodeStream(it) ?: return@use

            val correctedBitmap = rotateImage(bitmap, rotation.toFloat())
            val resizeBitmap = resize(correctedBitmap)

            uri = saveBitmapToFile(context, resizeBitmap,"${Date().time}.jpg") ?: Uri.EMPTY
        }
        return uri
    }

    /**
     * Returns the EXIF rotation in degrees, which ExifInterface reports as 0, 90, 180 or 270.
     */
    private fun getRotation(context: Context, uri: Uri): Int {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val exif = ExifInterface(inputStream)
            exif.rotationDegrees
        } ?: 1
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // filter = true smooths the rotated pixels. For 90 or 270 degrees width and height swap,
        // so 4032x3024 becomes 3024x4032.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    // Scales the bitmap so that its longer side becomes 960 px.
    private fun resize(source: Bitmap): Bitmap {
        val maxResolution = 960
        val width = source.width
        val height = source.height
        // Example: 4032x3024 gives ratio 960/4032 ≈ 0.238, so 960x720. A 480x320 image gives ratio
        // 2 and is enlarged to 960x640. Products are truncated by toInt.
        val ratio = if (width >= height) maxResolution.toDouble() / width else maxResolution.toDouble() / height
        return Bitmap.createScaledBitmap(source, (width * ratio).toInt(), (height * ratio).toInt(), false)
    }

    private fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        val file = File(File("${context.cacheDir}/images").apply { if (!exists()) mkdirs() }, fileName)
        // compress writes the whole bitmap before the URI is built, and use closes the stream
        // afterwards. The URI comes from the File, not the stream.
        return FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            FileProvider.getUriForFile(
                context,
                "jp.co.bravoro.alligatorxx.fileprovider",
                file
            )
        }
    }

    fun openCamera(imageUri: Uri) = viewModelScope.launch {
        // The target URI is stored before emitting, so it is still in uiState when the capture
        // result comes back. The emit waits for the screen's collector.
        uiState = uiState.copy(imageUri = imageUri)
        _openCamera.emit(imageUri)
    }
    fun openGallery() = viewModelScope.launch {
        _openGallery.emit(true)
    }
    fun showPreview(shopImage: ShopImage) {
        uiState = uiState.copy(previewImage = shopImage)
    }

    fun hidePreview() {
        uiState = uiState.copy(previewImage = null)
    }

    fun setImageUri(imageUri: Uri) {
        uiState = uiState.copy(imageUri = imageUri)
    }

    fun setImageMenuIndex(index: Int?) {
        uiState = uiState.copy(imageMenuIndex = index)
    }

    fun showDeleteConfirm() {
        uiState = uiState.copy(shouldShowDeleteConfirm = true)
    }

    fun hideDeleteConfirm() {
        uiState = uiState.copy(shouldShowDeleteConfirm = false)
    }

    fun showRequestCameraPermission() {
        uiState = uiState.copy(shouldShowRequestCameraPermission = true)
    }

    fun hideRequestCameraPermission() {
        uiState = uiState.copy(shouldShowRequestCameraPermission = false)
    }

    fun checkCameraPermission() = viewModelScope.launch {
        // Only signals the screen to run the check. The permission dialog is shown separately
        // through showRequestCameraPermission.
        _shouldCameraPermissionCheck.emit(true)
    }
}
