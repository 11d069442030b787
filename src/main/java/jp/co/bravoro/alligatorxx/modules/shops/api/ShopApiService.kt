/*
 * Wraps the shop endpoints in three call styles that share one status stream. The callback methods
 * enqueue IShopApi calls through answer(). answer() runs each reply through successBody, which
 * posts a ShopStatus on shopState, and then either passes the decoded body to the caller's
 * callback or calls onError. The suspend calls that take plain fields use successBody directly.
 * The suspend methods that take app data objects use the injected ShopApi: they return a
 * successful response's body, else null, and never touch shopState. Image uploads in both styles
 * first read the picked Uri fully into memory through createMultipartBodyPart and getBytes.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.EntryPoints
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.message.MessageModuleEntryPoint
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.shops.api.category.GetShopCategoriesResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.config.LoadConfigResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.coupon.create.CreateShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.coupon.get.GetShopCouponsResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.coupon.update.UpdateShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.coupon.use.UseShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.image.DeleteShopImageResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.image.SelectThumbnailResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.image.UploadShopImageResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.management.GetManagementShopsResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.report.GetReportTypeResponse
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

/**
 * Can be built by injection with only a ShopApi, which serves the suspend methods from
 * loadConfig() down. It can also be built through the secondary constructor, which also supplies
 * the IShopApi and AppStatus that the callback methods and the shopApi-based suspend methods read.
 */
class ShopApiService @Inject constructor(private val api: ShopApi) {

    // The older shop screens' form (modules/shops list, shop, setting and coupon models, built by
    // ShopComponent): IShopApi's calls, with a callback, each result's status posted to shopState.
    private lateinit var shopApi: IShopApi
    /**
     * Like shopApi, this is set only by the secondary constructor. On an instance made through the
     * primary constructor, any method that reads either one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appStatus: AppStatus
    /**
     * One event stream shared by every callback call, the shopApi-based suspend calls and the
     * failed-upload path. Because values are set with postValue, observers get them on the main
     * thread, and several quick posts may collapse into the last one.
     */
    private val shopState = MutableLiveData<LiveDataEvent<ShopStatus>>()

    /**
     * ShopModule's service: the callback calls go through [shopApi] (the older shop Gson's
     * api.response types); the suspend calls above through the app's ShopApi, as Hilt builds it.
     */
    constructor(shopApi: IShopApi, appStatus: AppStatus) : this(
        EntryPoints.get(App.getInstance(), MessageModuleEntryPoint::class.java).retrofit().create(ShopApi::class.java)
    ) {
        // The delegated primary constructor has already set api from the app's Retrofit through
        // the Hilt entry point. So an instance built here can use both the callback methods and
        // the api-based suspend methods.
        this.shopApi = shopApi
        this.appStatus = appStatus
    }

    companion object {
        /**
         * Receives only the max image count taken from the config answer's data, not the whole
         * response.
         */
        abstract class LoadConfigCallback {
            abstract fun onResponse(maxImageCount: Int)
            abstract fun onError()
        }

        abstract class LoadShopCategoriesCallback {
            /**
             * The list is handed over exactly as the body holds it, so it may be null.
             */
            abstract fun onResponse(shopCategories: ArrayList<jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategory>?)
            abstract fun onError()
        }

        abstract class LoadManagementShopsCallback {
            abstract fun onResponse(shops: List<jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop>)
            abstract fun onError()
        }

        /** The shop's answer of find, draft, update, renewal and of the image calls. */
        abstract class ShopSettingCallback {
            abstract fun onResponse(shop: jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop)
            abstract fun onError()
        }

        /**
         * These subclasses add no members. Each only gives one call its own parameter type while
         * sharing ShopSettingCallback's onResponse(shop).
         */
        abstract class GetShopSettingCallback : ShopSettingCallback()
        abstract class DraftShopSettingCallback : ShopSettingCallback()
        abstract class UpdateShopSettingCallback : ShopSettingCallback()
        abstract class RenewalShopSettingCallback : ShopSettingCallback()
        abstract class UploadShopImageCallback : ShopSettingCallback()
        abstract class DeleteShopImageCallback : ShopSettingCallback()
        abstract class SelectThumbnailCallback : ShopSettingCallback()

        /**
         * Receives the id the caller asked to delete, not a value read from the answer.
         */
        abstract class DeleteShopSettingCallback {
            abstract fun onResponse(id: Int)
            abstract fun onError()
        }

        abstract class LoadReportTypeCallback {
            abstract fun onResponse(reportTypes: List<jp.co.bravoro.alligatorxx.modules.shops.api.response.report.GetReportTypeResponse.ReportType>)
            abstract fun onError()
        }

        /**
         * Has no payload: onResponse only signals that the report answer was a success.
         */
        abstract class SendReportTypeCallback {
            abstract fun onResponse()
            abstract fun onError()
        }

        /**
         * Posts a response's ShopStatus to [shopStatus] (no body is FAILURE) and returns the body
         * when it is a success, else null.
         */
        fun <R : jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse> successBody(
            shopStatus: MutableLiveData<LiveDataEvent<ShopStatus>>, response: Response<R>): R? {
            val body = response.body()
            // Example: if ShopStatus.get cannot map the body's result, it gives null and the
            // status falls back to FAILURE. Only a result that maps to SUCCESS lets the body
            // through.
            val status = if (body == null) ShopStatus.FAILURE else ShopStatus.get(body.result) ?: ShopStatus.FAILURE
            // The status is posted before returning, so shopState observers see every outcome,
            // failures included, even when the caller ignores the null result.
            shopStatus.postValue(LiveDataEvent(status))
            return if (status == ShopStatus.SUCCESS) body else null
        }
    }

    /**
     * getShopState, shopStatus and getShopStatus all return the same shopState object.
     */
    fun getShopState(): LiveData<LiveDataEvent<ShopStatus>> = shopState

    /**
     * The property's default JVM getter would be getShopStatus(), which clashes with the function
     * below, so Java callers see it under this name.
     */
    @get:JvmName("shopStatusLiveData")
    val shopStatus: LiveData<LiveDataEvent<ShopStatus>>
        get() = shopState

    /**
     * The cast only widens the type arguments to nullable ones. Every value this class posts wraps
     * a non-null status.
     */
    @Suppress("UNCHECKED_CAST")
    fun getShopStatus(): LiveData<LiveDataEvent<ShopStatus?>?> = shopState as LiveData<LiveDataEvent<ShopStatus?>?>

    /**
     * Each callback method enqueues asynchronously and returns at once. Its callback and its
     * shopState post arrive later through answer.
     */
    fun loadConfig(callback: LoadConfigCallback) =
        shopApi.loadConfig().enqueue(answer({ callback.onResponse(it.data.maxImageCount) }, callback::onError))

    fun loadShopCategories(callback: LoadShopCategoriesCallback) =
        shopApi.loadShopCategories().enqueue(answer({ callback.onResponse(it.shopCategories) }, callback::onError))

    fun loadManagementShops(callback: LoadManagementShopsCallback) =
        shopApi.getManagementShops().enqueue(answer({ callback.onResponse(it.shops) }, callback::onError))

    fun getShop(shopId: Int, callback: GetShopSettingCallback) =
        shopApi.findShop(shopId).enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))

    fun draftShop(callback: DraftShopSettingCallback) =
        shopApi.draftShop().enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))

    /**
     * Latitude and longitude may be null and are passed through unchanged.
     */
    fun updateShop(shopId: Int, name: String, shopCategoryIds: List<Int>, description: String, address: String, url: String,
                   sns: String, promotion: String, latitude: Double?, longitude: Double?, callback: UpdateShopSettingCallback) =
        shopApi.updateShop(shopId, name, shopCategoryIds, description, address, url, sns, promotion, latitude, longitude)
            .enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))

    /** The answer names no shop, so the deleted shop's id is the one asked for. */
    fun deleteShop(shopId: Int, callback: DeleteShopSettingCallback) =
        shopApi.deleteShop(shopId).enqueue(answer({ callback.onResponse(shopId) }, callback::onError))

    fun renewal(shopId: Int, callback: RenewalShopSettingCallback) =
        shopApi.renewal(shopId).enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))

    /** The image at [uri] goes as uploadShopImage sends it; an unreadable image is an error. */
    fun uploadImage(shopId: Int, uri: Uri, callback: UploadShopImageCallback) {
        // createMultipartBodyPart gives null for a Uri the content resolver cannot open and throws
        // IOException on a read failure. Both cases end up as null here.
        val image = try {
            createMultipartBodyPart(uri)
        } catch (e: IOException) {
            null
        }
        // No request is sent here, so answer never runs. Posting FAILURE here keeps shopState in
        // step with the network paths.
        if (image == null) {
            shopState.postValue(LiveDataEvent(ShopStatus.FAILURE))
            callback.onError()
            return
        }
        // The shop id travels as its own "shop_id" form field next to the "image" part.
        shopApi.updateImage(MultipartBody.Part.createFormData("shop_id", shopId.toString()), image)
            .enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))
    }

    fun deleteShopImage(shopId: Int, shopImageId: Int, callback: DeleteShopImageCallback) =
        shopApi.deleteShopImage(shopId, shopImageId).enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))

    fun selectThumbnail(shopId: Int, shopImageId: Int, callback: SelectThumbnailCallback) =
        shopApi.selectThumbnail(shopId, shopImageId).enqueue(answer({ callback.onResponse(it.shop) }, callback::onError))

    fun loadReportType(callback: LoadReportTypeCallback) =
        shopApi.loadReportTypes().enqueue(answer({ callback.onResponse(it.data.shopReportTypes) }, callback::onError))

    /**
     * Only success matters: the body is not passed on to the callback.
     */
    fun sendReportType(shopId: Int, reportTypeId: Int, description: String, callback: SendReportTypeCallback) =
        shopApi.sendReport(shopId, reportTypeId, description).enqueue(answer({ callback.onResponse() }, callback::onError))

    /** ShopRemoteMediator's page: the shops of the category ids asked for, with the pickups. */
    @JvmName("loadShopsByCategoryIds")
    suspend fun loadShops(offset: Int, limit: Int, shopCategoryIds: List<Int>, hasCoupon: Boolean) =
        successBody(shopState, shopApi.getShops(offset, limit, shopCategoryIds, if (hasCoupon) 1 else 0))

    /**
     * Returns the created coupon only when the result is SUCCESS. Any other result, or a missing
     * body, gives null after the status is posted. No exception is caught here, so a network
     * failure reaches the caller.
     */
    suspend fun createShopCoupon(shopId: Int, name: String, termsOfUse: String, expiresDate: String) =
        successBody(shopState, shopApi.createShopCoupon(shopId, name, termsOfUse, expiresDate))?.shopCoupon

    /**
     * Works like createShopCoupon, but also names the coupon by shopCouponId.
     */
    suspend fun updateShopCoupon(shopCouponId: Int, shopId: Int, name: String, termsOfUse: String, expiresDate: String) =
        successBody(shopState, shopApi.updateShopCoupon(shopCouponId, shopId, name, termsOfUse, expiresDate))?.shopCoupon

    /** ShopCouponUseDialogModel's use: the used coupon on a success, else null. */
    suspend fun useShopCoupon(shopCouponId: Int) =
        successBody(shopState, shopApi.useShopCoupon(shopCouponId))?.shopCoupon

    /**
     * The status of each answer goes to shopState; a success goes to [onSuccess], anything else
     * (no body, a failed result, no connection) to [onError]. A result that no ShopStatus names (an
     * app-wide state: maintenance, an update, ...) also goes to AppStatus.
     */
    private fun <T : jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse> answer(
        onSuccess: (T) -> Unit, onError: () -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = successBody(shopState, response)
            if (body != null) {
                onSuccess(body)
                return
            }
            // Only a body whose result ShopStatus cannot map is forwarded to AppStatus. A mapped
            // result other than SUCCESS reaches only shopState and onError.
            response.body()?.takeIf { ShopStatus.get(it.result) == null }?.let { appStatus.setAppStatus(AppState.get(it.result)) }
            onError()
        }

        // Transport and conversion errors never reach onResponse, so FAILURE is posted here
        // directly.
        override fun onFailure(call: Call<T>, t: Throwable) {
            shopState.postValue(LiveDataEvent(ShopStatus.FAILURE))
            onError()
        }
    }

    /**
     * From here on the api-based methods share one pattern. They return the body of a 2xx
     * response, else null. An ApiException is swallowed and also gives null, while other
     * exceptions propagate.
     */
    suspend fun loadConfig(): LoadConfigResponse? {
        try {
            val response = api.loadConfig()
            if (response.isSuccessful) {
                // A 2xx response with no body also yields null, the same result as a failure.
                return response.body()
            }
        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun loadCategories(): GetShopCategoriesResponse? {
        try {
            val response = api.loadShopCategories()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun loadShops(offset: Int, limit: Int, shopCategories: List<ShopCategoryData>, hasCoupon: Boolean): GetShopsResponse? {
        try {
            // Each ShopCategoryData contributes its category's id, in list order; an empty list
            // gives an empty id list.
            val shopCategoryIds = shopCategories.map { it.shopCategory.id }
            // hasCoupon is sent as 1 for true and 0 for false.
            val response = api.getShops(offset, limit, shopCategoryIds, if (hasCoupon) 1 else 0)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun loadPickupShops(): GetPickupShopsResponse? {
        try {
            val response = api.getPickupShops()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun getShop(shopId: Int): FindShopResponse? {
        try {
            val response = api.findShop(shopId)
            if (response.isSuccessful) {
                return response.body()
            }

        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun loadShopReportTypes(): GetReportTypeResponse? {
        try {
            val response = api.getReportTypes()
            if (response.isSuccessful) {
                return response.body()
            }

        } catch (e: ApiException) {

        }
        return null
    }

    /**
     * Returns Unit on a 2xx response and null otherwise, so callers test the result for null. The
     * !! requires a successful response to carry a body.
     */
    suspend fun sendReport(shopId: Int, reportType: ShopReportType, text: String): Unit? {
        try {
            val response = api.sendReport(shopId, reportType.id, text)
            if (response.isSuccessful) {
                return response.body()!!
            }

        } catch (e: ApiException) {

        }
        return null
    }

    /**
     * The parameter order differs from the API's: the call below moves shopId first, so callers
     * pass offset, limit and then shopId.
     */
    suspend fun loadShopCoupons(offset: Int, limit: Int, shopId: Int): GetShopCouponsResponse? {
        try {
            val response = api.getShopCoupons(shopId, offset, limit)
            if (response.isSuccessful) {
                return response.body()
            }

        } catch (e: ApiException) {

        }
        return null
    }

    /**
     * Only the coupon's id is sent.
     */
    suspend fun useCoupon(coupon: ShopCoupon): UseShopCouponResponse? {
        try {
            val response = api.useShopCoupon(coupon.id)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun loadManagementShops(): GetManagementShopsResponse? {

        try {
            val response = api.getManagementShops()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {

        }
        return null
    }

    /**
     * This method catches only the IOException from reading the image. An ApiException thrown by
     * uploadImage is not caught and reaches the caller.
     */
    suspend fun uploadShopImage(shopId: Int, uri: Uri): UploadShopImageResponse? {
        val idRequestBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("shop_id", shopId.toString())
        val imageBody = try {
            createMultipartBodyPart(uri)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // A Uri the content resolver cannot open also ends here as null, before any request is
        // sent.
        if (imageBody == null) return null

        val response = api.uploadImage(idRequestBody, imageBody)
        if (response.isSuccessful) {
            return response.body()
        }

        return null
    }

    @Throws(IOException::class)
    private fun createMultipartBodyPart(imageUri: Uri): MultipartBody.Part? {
        // A null stream from openInputStream makes this return null instead of throwing.
        val inputStream =
            App.getInstance().contentResolver.openInputStream(imageUri) ?: return null
        // use closes the stream even if reading throws. The whole image is held in memory as one
        // array.
        val buf = inputStream.use { getBytes(it) }
        // The part is always labelled image/jpeg, whatever the file's actual format.
        val requestFile = buf.toRequestBody(
            "image/jpeg".toMediaType()
        )
        // The form field name and the file name are both "image".
        return MultipartBody.Part.createFormData("image", "image", requestFile)
    }

    @Throws(IOException::class)
    private fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        // Example: a 2500-byte stream reads as 1024, 1024 and 452 bytes, and then -1 ends the
        // loop. Only len bytes of each read are written, so a short last read carries no stale
        // bytes from the chunk before it.
        while (inputStream.read(buffer).also {  len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    suspend fun selectThumbnail(shopId: Int, shopImageId: Int): SelectThumbnailResponse? {
        try {
            val response = api.selectThumbnail(shopId, shopImageId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    suspend fun deleteShopImage(shopId: Int, shopImageId: Int): DeleteShopImageResponse? {
        try {
            val response = api.deleteShopImage(shopId, shopImageId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    /**
     * The category ids come from shopData.shopCategories, not from the shop row. Latitude and
     * longitude pass through as they are, null included.
     */
    suspend fun updateShop(shopData: ShopData): UpdateShopResponse? {
        try {
            val response = api.updateShop(
                shopData.shop.id,
                shopData.shop.name,
                shopData.shopCategories.map { it.shopCategory.id }.toList(),
                shopData.shop.description,
                shopData.shop.address,
                shopData.shop.url,
                shopData.shop.sns,
                shopData.shop.promotion,
                shopData.shop.latitude,
                shopData.shop.longitude,
            )
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    suspend fun createShopCoupon(shopCoupon: ShopCoupon): CreateShopCouponResponse? {
        try {
            // A coupon without expiresAt is sent with an empty date string.
            val response = api.createShopCoupon(
                shopCoupon.shopId, shopCoupon.name, shopCoupon.termsOfUse, shopCoupon.expiresAt?.date ?: ""
            )
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    suspend fun updateShopCoupon(shopCoupon: ShopCoupon): UpdateShopCouponResponse? {
        try {
            // The coupon's own id goes first, followed by the same fields that create sends.
            val response = api.updateShopCoupon(
                shopCoupon.id,
                shopCoupon.shopId, shopCoupon.name, shopCoupon.termsOfUse, shopCoupon.expiresAt?.date ?: ""
            )
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    /**
     * Returns Unit on a 2xx response and null otherwise; deleteShop below follows the same rule.
     */
    suspend fun deleteShopCoupon(shopId: Int, shopCouponId: Int): Unit? {
        try {
            val response = api.deleteShopCoupon(shopId, shopCouponId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    suspend fun loadDraftShop(): DraftShopResponse? {
        try {
            val response = api.loadDraftShop()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    suspend fun deleteShop(shopId: Int): Unit? {
        try {
            val response = api.deleteShop(shopId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    suspend fun renewal(shopId: Int): RenewalResponse? {
        try {
            val response = api.renewal(shopId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }
}
