/*
 * Declares the Retrofit endpoints for shop management: listing, finding, renewing, deleting,
 * saving and updating a shop, managing its images, and loading config and categories. Each method
 * is a suspend function that returns a Retrofit Response, so the HTTP status is left for the
 * caller to check. ManagementShopApiService wraps every endpoint and turns failures into null.
 * Form-encoded endpoints take plain values. The two multipart endpoints, save and uploadShopImage,
 * take RequestBody and MultipartBody.Part values that the service builds first.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.category.ManagementShopCategoriesFetchResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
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

interface ManagementShopApi {
    @GET("shops/management/get")
    suspend fun get(): Response<ManagementShopsGetResponse>

    @GET("shops/find")
    suspend fun find(
        @Query("shop_id") shopId: Int
    ): Response<ManagementShopFindResponse>

    @FormUrlEncoded
    @PUT("shops/renewal")
    suspend fun renewal(
        @Field("shop_id") shopId: Int
    ): Response<ManagementShopRenewalResponse>

    /**
     * Response<Unit> means no response body is parsed into a model; only the status matters to the
     * caller.
     */
    @FormUrlEncoded
    @POST("shops/delete")
    suspend fun delete(
        @Field("shop_id") shopId: Int
    ): Response<Unit>

    @GET("shops/config")
    suspend fun loadConfig(): Response<ManagementShopLoadConfigResponse>

    @GET("shops/categories/get")
    suspend fun fetchCategories(): Response<ManagementShopCategoriesFetchResponse>

    @Multipart
    @POST("shops/save")
    suspend fun save(
        @Part("shop_id") shopId: RequestBody?,
        @Part("name") name: RequestBody,
        @Part("shop_category_id[]") shopCategoryIds: List<@JvmSuppressWildcards RequestBody>,
        @Part("description") description: RequestBody,
        @Part("address") address: RequestBody,
        @Part("url") url: RequestBody,
        @Part("sns") other: RequestBody,
        @Part("promotion") promotion: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("thumbnail") thumbnail: RequestBody,
        @Part("remove_images[]") removeImageIds: List<@JvmSuppressWildcards RequestBody>,
        @Part("social_media_accounts") socialMediaAccounts: RequestBody?,
        @Part addImages: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Response<ManagementShopSaveResponse>

    @GET("shops/draft")
    suspend fun getDraft(): Response<ManagementShopDraftGetResponse>

    @FormUrlEncoded
    @PUT("shops/update")
    suspend fun update(
        @Field("shop_id") shopId: Int,
        @Field("name") name: String,
        @Field("shop_category_id[]") shopCategoryIds: List<Int>,
        @Field("description") description: String,
        @Field("address") address: String,
        @Field("url") url: String,
        @Field("sns") other: String,
        @Field("promotion") promotion: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double
    ): Response<ManagementShopUpdateResponse>

    /**
     * Both parts are unnamed, so the caller must build each MultipartBody.Part with its form name.
     */
    @Multipart
    @POST("shops/images/upload")
    suspend fun uploadShopImage(
        @Part shopId: MultipartBody.Part,
        @Part image: MultipartBody.Part
    ): Response<ManagementShopImageUploadResponse>

    @FormUrlEncoded
    @POST("shops/images/thumbnail")
    suspend fun selectThumbnail(
        @Field("shop_id") shopId: Int,
        @Field("shop_image_id") shopImageId: Int
    ): Response<ManagementShopThumbnailSelectResponse>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "shops/images/delete", hasBody = true)
    suspend fun deleteShopImage(
        @Field("shop_id") shopId: Int,
        @Field("shop_image_id") shopImageId: Int
    ): Response<ManagementShopImageDeleteResponse>
}
