/*
 * Declares the shop endpoints as Retrofit suspend functions, from which Retrofit builds each HTTP
 * call: listing and finding shops, categories and config, editing a shop and its images, coupons,
 * reports and deletion. Each returns a Response, so a caller checks the status before reading the
 * body, which may be null when the call fails. Form-encoded methods send their fields in the
 * request body, while GET methods put their arguments in the query string.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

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

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface ShopApi {

    /**
     * Each id in shopCategoryIds becomes its own shop_category_id[] query parameter, in list
     * order, and an empty list adds none. For example, ids [3, 5] give two such parameters, 3 then
     * 5.
     */
    @GET("shops/latest/get")
    suspend fun getShops(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("shop_category_id[]") shopCategoryIds: List<Int>, @Query("has_coupon") hasCoupon: Int): Response<GetShopsResponse>

    @GET("shops/pickup/get")
    suspend fun getPickupShops(): Response<GetPickupShopsResponse>

    @GET("shops/categories/get")
    suspend fun loadShopCategories(): Response<GetShopCategoriesResponse>

    @FormUrlEncoded
    @POST("shops/images/thumbnail")
    suspend fun selectThumbnail(@Field("shop_id") shopId: Int, @Field("shop_image_id") shopImageId: Int): Response<SelectThumbnailResponse>

    /**
     * Every argument is non-null and always sent. The category list repeats the shop_category_id[]
     * field once per id, and latitude and longitude are sent as their decimal text.
     */
    @FormUrlEncoded
    @PUT("shops/update")
    suspend fun updateShop(@Field("shop_id") shopId: Int,
                           @Field("name") name: String,
                           @Field("shop_category_id[]") shopCategoryIds: List<Int>,
                           @Field("description") description: String,
                           @Field("address") address: String,
                           @Field("url") url: String,
                           @Field("sns") sns: String,
                           @Field("promotion") promotion: String,
                           @Field("latitude") latitude: Double,
                           @Field("longitude") longitude: Double): Response<UpdateShopResponse>

    @Multipart
    @POST("shops/images/upload")
    suspend fun uploadImage(@Part shopId: MultipartBody.Part, @Part image: MultipartBody.Part): Response<UploadShopImageResponse> //multipart images upload here

    @GET("shops/draft")
    suspend fun loadDraftShop(): Response<DraftShopResponse>

    @GET("shops/management/get")
    suspend fun getManagementShops(): Response<GetManagementShopsResponse>

    @GET("shops/config")
    suspend fun loadConfig(): Response<LoadConfigResponse>

    @FormUrlEncoded
    @PUT("shops/renewal")
    suspend fun renewal(@Field("shop_id") shopId: Int): Response<RenewalResponse>

    @GET("shops/find")
    suspend fun findShop(@Query("shop_id") shopId: Int): Response<FindShopResponse>

    /**
     * Response<Unit> means the body is never converted into a value, so callers learn only the
     * outcome, from the status.
     */
    @FormUrlEncoded
    @POST("shops/reports/add")
    suspend fun sendReport(@Field("shop_id") shopId: Int, @Field("shop_report_type_id") shopReportTypeId: Int, @Field("comment") comment: String): Response<Unit>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "shops/delete", hasBody = true)
    suspend fun deleteShop(@Field("shop_id") shopId: Int): Response<Unit>

    /**
     * This uses the same DELETE-with-form-body pattern as deleteShop, naming both the shop and the
     * image.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "shops/images/delete", hasBody = true)
    suspend fun deleteShopImage(@Field("shop_id") shopId: Int, @Field("shop_image_id") shopImageId: Int): Response<DeleteShopImageResponse>

    @GET("shops/reports/types")
    suspend fun getReportTypes(): Response<GetReportTypeResponse>

    @GET("shops/coupons/get")
    suspend fun getShopCoupons(@Query("shop_id") shopId: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<GetShopCouponsResponse>

    @FormUrlEncoded
    @POST("shops/coupons/create")
    suspend fun createShopCoupon(@Field("shop_id") shopId: Int,
                                 @Field("name") name: String,
                                 @Field("terms_of_use") termsOfUse: String,
                                 @Field("expires_date") expiresDate: String): Response<CreateShopCouponResponse>

    /**
     * Unlike createShopCoupon, every value here goes in the query string rather than a form body.
     * Name and terms of use are therefore URL-encoded into the request line.
     */
    @PUT("shops/coupons/update")
    suspend fun updateShopCoupon(@Query("shop_coupon_id") shopCouponId: Int,
                                 @Query("shop_id") shopId: Int,
                                 @Query("name") name: String,
                                 @Query("terms_of_use") termsOfUse: String,
                                 @Query("expires_date") expiresDate: String): Response<UpdateShopCouponResponse>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "shops/coupons/delete", hasBody = true)
    suspend fun deleteShopCoupon(@Field("shop_id") shopId: Int, @Field("shop_coupon_id") shopCouponId: Int): Response<Unit>

    @FormUrlEncoded
    @PUT("shops/coupons/use")
    suspend fun useShopCoupon(@Field("shop_coupon_id") shopCouponId: Int): Response<UseShopCouponResponse>
}
