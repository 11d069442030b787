/*
 * Declares for Retrofit the shop service's HTTP endpoints: configuration, categories, shop
 * drafting, lookup, editing, renewal and deletion, coupons, images and reports. Each endpoint is a
 * POST whose relative path resolves against BASE_URL, so the Retrofit instance creating this
 * interface must use that base. Calls returned as Call run only when the caller executes or
 * enqueues them. The suspend ones run when awaited and return a Response whose status and body the
 * caller must check.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.shops.api.response.config.ConfigResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.create.CreateShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.delete.DeleteShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.get.GetShopCouponsResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.update.UpdateShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.use.UseShopCouponResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.delete.DeleteShopResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.delete_image.DeleteShopImageResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.draft.DraftShopResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.find.FindShopResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.get.GetShopsResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.getCategory.GetShopCategoriesResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.management_get.GetManagementShopsResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.renewal.RenewalShopResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.GetReportTypeResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.SendReportResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.thumbnail.SelectThumbnailResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.update.UpdateShopResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.upload_image.UploadShopImageResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IShopApi {


    /**
     * Methods with no arguments carry no FormUrlEncoded annotation, because Retrofit rejects a
     * form-encoded method that has no field, so they post an empty body.
     */
    @POST("config")
    fun loadConfig():Call<ConfigResponse>
    @POST("categories/get")
    fun loadShopCategories():Call<GetShopCategoriesResponse>


    @POST("draft")
    fun draftShop():Call<DraftShopResponse>

    @POST("management/get")
    fun getManagementShops():Call<GetManagementShopsResponse>


    /**
     * offset and limit page the list. Retrofit repeats shop_category_id[] once per element, so
     * listOf(3, 5) sends shop_category_id[]=3&shop_category_id[]=5, and an empty list sends no
     * such field. hasCoupon goes out as an integer, not a boolean.
     */
    @FormUrlEncoded
    @POST("get")
    suspend fun getShops(
        @Field("offset")offset:Int,
        @Field("limit")limit:Int,
        @Field("shop_category_id[]")shop_category_ids:List<Int>,
        @Field("has_coupon")hasCoupon:Int): Response<GetShopsResponse>


    @FormUrlEncoded
    @POST("find")
    fun findShop(@Field("shop_id")shop_id:Int):Call<FindShopResponse>

    /**
     * Retrofit drops a null field from the form, so a shop without coordinates posts neither
     * latitude nor longitude rather than empty values. Categories repeat per element as in
     * getShops.
     */
    @FormUrlEncoded
    @POST("update")
    fun updateShop(
        @Field("shop_id")shopId:Int,
        @Field("name") name: String,
        @Field("shop_category_id[]") shop_category_ids: List<Int>,
        @Field("description") description: String,
        @Field("address") address: String,
        @Field("url") url: String,
        @Field("sns") sns: String,
        @Field("promotion") promotion: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude")longitude: Double?):Call<UpdateShopResponse>

    @FormUrlEncoded
    @POST("renewal")
    fun renewal(@Field("shop_id")shopId:Int):Call<RenewalShopResponse>

    @FormUrlEncoded
    @POST("delete")
    fun deleteShop(@Field("shop_id")shopId:Int):Call<DeleteShopResponse>


    /**
     * A network failure in these suspend coupon calls throws when awaited, while an HTTP error
     * status comes back inside the Response. expiresDate is sent as the plain string given,
     * although ShopCoupon reads it back as DateData.
     */
    @FormUrlEncoded
    @POST("coupons/get")
    suspend fun getShopCoupons(
        @Field("shop_id")shopId:Int,
        @Field("offset")offset:Int,
        @Field("limit")limit:Int):Response<GetShopCouponsResponse>

    @FormUrlEncoded
    @POST("coupons/create")
    suspend fun createShopCoupon(
        @Field("shop_id")shopId:Int,
        @Field("name")name:String,
        @Field("terms_of_use")termsOfUse:String,
        @Field("expires_date")expiresDate:String):Response<CreateShopCouponResponse>

    @FormUrlEncoded
    @POST("coupons/update")
    suspend fun updateShopCoupon(
        @Field("shop_coupon_id")shopCouponId:Int,
        @Field("shop_id")shopId:Int,
        @Field("name")name:String,
        @Field("terms_of_use")termsOfUse:String,
        @Field("expires_date")expiresDate:String):Response<UpdateShopCouponResponse>

    @FormUrlEncoded
    @POST("coupons/delete")
    suspend fun deleteShopCoupon(
        @Field("shop_coupon_id")shopCouponId:Int,
        @Field("shop_id")shopId:Int):Response<DeleteShopCouponResponse>

    @FormUrlEncoded
    @POST("coupons/use")
    suspend fun useShopCoupon(
        @Field("shop_coupon_id")shopCouponId:Int):Response<UseShopCouponResponse>

    @Multipart
    @POST("images/upload")
    fun updateImage(
        @Part shopId:MultipartBody.Part,
        @Part image:MultipartBody.Part):Call<UploadShopImageResponse>

    @FormUrlEncoded
    @POST("images/delete")
    fun deleteShopImage(
        @Field("shop_id")shopId:Int,
        @Field("shop_image_id")imageId:Int):Call<DeleteShopImageResponse>

    @FormUrlEncoded
    @POST("images/thumbnail")
    fun selectThumbnail(
        @Field("shop_id")shopId:Int,
        @Field("shop_image_id")shopImageId:Int):Call<SelectThumbnailResponse>



    @POST("reports/types")
    fun loadReportTypes():Call<GetReportTypeResponse>

    /**
     * comment is a non-null String, so an empty comment is sent as an empty value instead of being
     * omitted.
     */
    @FormUrlEncoded
    @POST("reports/add")
    fun sendReport(
        @Field("shop_id")shopId:Int,
        @Field("shop_report_type_id")reportTypeId:Int,
        @Field("comment")comment:String):Call<SendReportResponse>



    companion object{
        // Joined with no separator, so APPLICATION_URL must already end in a slash. The trailing
        // slash after shops lets Retrofit append paths such as coupons/get instead of replacing
        // the last segment.
        val BASE_URL= Config.APPLICATION_URL+"shops/"
    }
}
