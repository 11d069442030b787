/*
 * Declares the Retrofit endpoints for the shop map. One is a GET for shop categories. The other is
 * a form-encoded POST that searches shops inside a map viewport given by its corners and center.
 * Both suspend and return the raw Response, so callers must check the status.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api

import jp.co.bravoro.alligatorxx.modules.shop_map.api.category.MappedShopCategoriesFetchResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MappedShopApi {

    @GET("shops/categories/get")
    suspend fun fetchCategories(): Response<MappedShopCategoriesFetchResponse>

    /**
     * Retrofit sends each id in the list as its own shop_category_id[] field, and has_coupon is an
     * integer flag.
     */
    @FormUrlEncoded
    @POST("shops/map/search")
    suspend fun search(
        @Field("shop_category_id[]") shopCategoryIds: List<Int>,
        @Field("has_coupon") hasCoupon: Int,
        @Field("northeast_lat") northeastLat: Double,
        @Field("northeast_lng") northeastLng: Double,
        @Field("southwest_lat") southwestLat: Double,
        @Field("southwest_lng") southwestLng: Double,
        @Field("center_lat") centerLat: Double,
        @Field("center_lng") centerLng: Double,
    ): Response<MappedShopsSearchResponse>

}
