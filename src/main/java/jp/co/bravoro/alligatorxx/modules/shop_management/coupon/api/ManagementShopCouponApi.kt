/*
 * Retrofit description of the shop coupon endpoints: paged listing, creation, update and deletion.
 * Each is a suspend call returning the raw Response, so callers check the status themselves.
 * Create and delete send form-encoded bodies, while update carries every value in the query string
 * of a PUT.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ManagementShopCouponApi {
    @GET("shops/coupons/get")
    suspend fun get(@Query("shop_id") shopId: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ManagementShopCouponsGetResponse>

    @POST("shops/coupons/create")
    @FormUrlEncoded
    suspend fun create(@Field("shop_id") shopId: Int, @Field("name") name: String, @Field("terms_of_use") termsOfUse: String, @Field("expires_date") expiresDate: String): Response<ManagementShopCouponCreateResponse>

    @PUT("shops/coupons/update")
    suspend fun update(@Query("shop_coupon_id") couponId: Int, @Query("shop_id") shopId: Int, @Query("name") name: String, @Query("terms_of_use") termsOfUse: String, @Query("expires_date") expiresDate: String): Response<ManagementShopCouponUpdateResponse>

    /**
     * The delete response body is typed Unit, so only the status matters.
     */
    @POST("shops/coupons/delete")
    @FormUrlEncoded
    suspend fun delete(@Field("shop_id") shopId: Int, @Field("shop_coupon_id") couponId: Int): Response<Unit>
}
