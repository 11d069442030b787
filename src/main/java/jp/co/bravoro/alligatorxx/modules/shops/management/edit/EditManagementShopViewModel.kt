/*
 * Backs a screen for editing one shop, exposing Compose state plus one-shot event flows to the UI.
 * Calling setShopId pushes an id into a state flow; the init block reacts by replacing the shop
 * collector and then asking the model to refresh that shop. The collector writes each emission
 * into both shopData and draftShopData, and the field setters change only draftShopData. Save,
 * delete and image actions call the model and emit true on their flow only when the model reports
 * success. Camera pictures get a fixed cache URI, and correctingImage rotates, rescales and
 * rewrites a picture into a new cache file.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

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
import java.util.Date
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditManagementShopViewModel @Inject constructor(
    private val model: EditManagementShopModel
): ViewModel() {

    // Scope collecting the currently selected shop; replaced whenever the shop id changes
    private var collectShopScope: CoroutineScope? = null

    /**
     * shopData is the last value received from the model, and draftShopData is the copy the form
     * edits; every new emission overwrites both, so unsaved edits are lost whenever the model
     * emits again.
     */
    var uiState by mutableStateOf(EditManagementShopUiState())
        private set

    /**
     * Starts as null so filterNotNull in init waits for setShopId; a StateFlow ignores a value
     * equal to its current one, so setting the same id again does not restart collection.
     */
    private val shopId = MutableStateFlow<Int?>(null)

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until every active collector has received it.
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

    /**
     * Carries the content URI the camera should write into.
     */
    private val _openCamera = MutableSharedFlow<Uri>()
    val openCamera = _openCamera.asSharedFlow()

    private val _openGallery = MutableSharedFlow<Boolean>()
    val openGallery = _openGallery.asSharedFlow()

    private val _shouldCameraPermissionCheck = MutableSharedFlow<Boolean>()
    val shouldCameraPermissionCheck = _shouldCameraPermissionCheck.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.Main){
            // Runs for the life of viewModelScope and replaces the whole category list on each
            // emission.
            model.getCategories().collect { categories ->
                uiState = uiState.copy(
                    categories = categories.toList()
                )
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            shopId.filterNotNull().collect { shopId ->
                collectShopScope?.cancel()

                // This scope is not a child of viewModelScope, which is why onCleared cancels it
                // by hand.
                collectShopScope = CoroutineScope(Dispatchers.Default)
                collectShopScope?.launch(Dispatchers.Main) {
                    model.getShopData(shopId).collect { shopData ->
                        uiState = uiState.copy(
                            shopData = shopData,
                            draftShopData = shopData
                        )
                    }
                }
                // Called after the collector is launched so the data refreshed by the model
                // reaches uiState through that collector.
                loadShop(shopId)
            }
        }

        loadConfig()
    }

    /**
     * Reads the config off the main thread and then writes uiState on Main, since it is Compose
     * state.
     */
    private fun loadConfig()= viewModelScope.launch(Dispatchers.IO) {
        val config = model.loadConfig()
        withContext(Dispatchers.Main) {
            uiState = uiState.copy(maxImageCount = config)
        }
    }

    private fun loadShop(id: Int):Job = viewModelScope.launch(Dispatchers.IO) {
        model.loadShopData(id)
    }

    fun setShopId(id: Int): Job = viewModelScope.launch {
        shopId.emit(id)
    }

    /**
     * Does nothing and yields null while draftShopData is null, that is, before the first shop
     * emission; each setter below follows the same rule.
     */
    fun setName(newName: String) = uiState.draftShopData?.let {
        val updateShopData = it.copy(
            shop = it.shop.copy(name = newName)
        )
        uiState = uiState.copy(draftShopData = updateShopData)
    }

    fun setCategories(newCategories: List<ShopCategoryData>){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(shopCategories = newCategories)
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    fun setDescription(newDescription: String){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(
                shop = it.shop.copy(description = newDescription)
            )
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    fun setAddress(newAddress: String){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(
                shop = it.shop.copy(address = newAddress)
            )
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    fun setUrl(newUrl: String){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(
                shop = it.shop.copy(url = newUrl)
            )
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    fun setSns(newSns: String){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(
                shop = it.shop.copy(sns = newSns)
            )
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    fun setPromotion(newPromotion: String){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(
                shop = it.shop.copy(promotion = newPromotion)
            )
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    /**
     * Both coordinates are set in a single copy, so uiState never holds a new latitude with an old
     * longitude.
     */
    fun setLocation(newLatitude: Double, newLongitude: Double){
        uiState.draftShopData?.let {
            val updateShopData = it.copy(
                shop = it.shop.copy(
                    latitude = newLatitude, longitude = newLongitude,
                )
            )
            uiState = uiState.copy(draftShopData = updateShopData)
        }
    }

    /**
     * A failed upload emits nothing, so the UI only ever hears about success.
     */
    fun uploadShopImage(shopId: Int, uri: Uri):Job = viewModelScope.launch(Dispatchers.IO) {
        val uploaded = model.uploadShopImage(shopId, uri)
        if (uploaded){
            _successfulUploadShopImage.emit(true)
        }
    }

    fun selectThumbnail(shopId: Int, shopImageId: Int):Job = viewModelScope.launch(Dispatchers.IO) {
        val selectedThumbnail = model.selectThumbnail(shopId, shopImageId)
        if (selectedThumbnail){
            _successfulSelectedThumbnail.emit(true)
        }
    }

    fun deleteImage(shopId: Int, shopImageId: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        val deleted = model.deleteShopImage(shopId, shopImageId)
        if (deleted) {
            _successfulDeleteShopImage.emit(true)
        }
    }

    /**
     * Saves the ShopData passed in, not uiState.draftShopData, so the caller decides what is
     * written.
     */
    fun updateShop(shopData: ShopData): Job = viewModelScope.launch(Dispatchers.IO) {
        val updated = model.updateShop(shopData)
        if (updated) {
            _successfulSavedShop.emit(true)
        }
    }

    fun deleteShop(shopId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        val deleteShop = model.deleteShop(shopId)
        if (deleteShop){
            _successfulDeleteShop.emit(true)
        }
    }

    /**
     * The file name is fixed, so each call returns the URI of the same file and a new capture
     * overwrites the last one. FileProvider throws if the authority or the cache path is not
     * declared for the provider.
     */
    fun createImageFile(context: Context): Uri {
        val folder = File("${context.cacheDir}/images")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val fileName = "camera_image.jpeg"
        val file = File("${context.cacheDir}/images", fileName)
        return FileProvider.getUriForFile(
            context,
            "jp.co.bravoro.alligatorxx.fileprovider",
            file
        )
    }

    /**
     * Returns Uri.EMPTY when the stream cannot be opened or the data does not decode to a bitmap.
     * EXIF is read through its own stream because decoding consumes the stream it is given.
     */
    fun correctingImage(context: Context, imageUri: Uri): Uri {
        val rotation = getRotation(context, imageUri)
        var file = Uri.EMPTY
        context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream)?.let { bitmap ->
                val bitmapRotate = rotateImage(bitmap, rotation.toFloat())
                val resizedBitmap = resize(bitmapRotate)
                // A millisecond timestamp is used as the name, so each corrected image gets its
                // own file instead of replacing the camera file.
                file = saveBitmapToFile(context, resizedBitmap, "${Date().time}.jpg") ?: Uri.EMPTY
            }
        }
        return file
    }

    /**
     * rotationDegrees gives the clockwise turn recorded in EXIF, for example 90 for a photo taken
     * in portrait, and the result is 1 when the stream cannot be opened.
     */
    private fun getRotation(context: Context, uri: Uri): Int = context.contentResolver.openInputStream(uri)?.use { stream ->
        ExifInterface(stream).rotationDegrees
    } ?: 1

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // Passing true applies filtering while rotating; the returned bitmap takes the rotated
        // width and height.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun resize(source: Bitmap) : Bitmap {
        val max = if (source.width >= source.height) {
            source.width
        } else {
            source.height
        }

        // Scales so the longer side becomes 960: 4000x3000 gives scale 0.24 and a 960x720 result,
        // while 480x320 gives scale 2 and is enlarged to 960x640.
        val scale = 960.toDouble() / max.toDouble()

        return Bitmap.createScaledBitmap(
            source,
            (source.width * scale).toInt(),
            (source.height * scale).toInt(),
            false,
        )
    }

    private fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        val file = File("${context.cacheDir}/images", fileName)
        // Creates the images folder if needed, because this path can run before createImageFile
        // has created it.
        file.parentFile?.mkdirs()
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return FileProvider.getUriForFile(
            context,
            "jp.co.bravoro.alligatorxx.fileprovider",
            file
        )
    }

    fun openCamera(imageUri: Uri) = viewModelScope.launch {
        // The URI is stored before the event is emitted, so the camera result handler can read it
        // from uiState.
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

    fun setImageUri(imageUri: Uri){
        uiState = uiState.copy(imageUri = imageUri)
    }

    fun setImageMenuIndex(index: Int?){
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

    /**
     * Only asks the UI to run a permission check; whether the permission dialog shows is
     * controlled separately by the show/hide methods above.
     */
    fun checkCameraPermission() = viewModelScope.launch {
        _shouldCameraPermissionCheck.emit(true)
    }

    override fun onCleared() {
        // viewModelScope is cancelled automatically, but collectShopScope is not, so without this
        // the shop collector would keep running after the ViewModel is cleared.
        collectShopScope?.cancel()
        super.onCleared()
    }

}
