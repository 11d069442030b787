/*
 * Declares the Retrofit endpoints for fetching a page of a shop's coupons and for marking one
 * coupon used, returning the raw Response so callers can check the status.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ShopCouponApi {
    @GET("shops/coupons/get")
    suspend fun get(
        @Query("shop_id") shopId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<ShopCouponsGetResponse>

    /**
     * The coupon id is sent as a form-encoded body field, not as a query parameter.
     */
    @FormUrlEncoded
    @PUT("shops/coupons/use")
    suspend fun use(
        @Field("shop_coupon_id") couponId: Int
    ): Response<ShopCouponUseResponse>
}
