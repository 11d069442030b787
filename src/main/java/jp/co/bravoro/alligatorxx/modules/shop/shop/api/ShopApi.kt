/*
 * Declares Retrofit GET endpoints for shop lists, pickup shops, categories and single-shop lookup;
 * each suspend method returns a raw Response, so callers must check its status before reading the
 * body.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api

import jp.co.bravoro.alligatorxx.modules.shop.shop.api.category.ShopCategoriesFetchResponse
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.pickup.PickupShopsGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopApi {
    /**
     * Retrofit repeats shop_category_id[] once per list element and sends nothing for an empty
     * list.
     */
    @GET("shops/latest/get")
    suspend fun getShops(@Query("offset") offset: Int,
                         @Query("limit") limit: Int,
                         @Query("shop_category_id[]") shopCategoryIds: List<Int>,
                         @Query("has_coupon") hasCoupon: Int
    ): Response<ShopsGetResponse>


    @GET("shops/pickup/get")
    suspend fun getPickupShops(): Response<PickupShopsGetResponse>

    @GET("shops/categories/get")
    suspend fun fetchCategories(): Response<ShopCategoriesFetchResponse>

    @GET("shops/find")
    suspend fun find(@Query("shop_id") shopId: Int): Response<ShopFindResponse?>
}
