/*
 * Declares the Retrofit call that posts a keyword, coordinates and paging values as form fields to
 * location-search/get.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LocationSearchApi {
    @FormUrlEncoded
    @POST("location-search/get")
    suspend fun get(
        @Field("keyword") keyword: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
    ): Response<LocationSearchResponse>
}
