/*
 * Retrofit endpoint that pages location entries by position, with start as the offset and limit as
 * the page size; Retrofit leaves a null latitude or longitude out of the query.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CustomLocationApi {
    @GET("location/get")
    suspend fun get(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("start") offset: Int,
        @Query("limit") limit: Int,
    ): Response<CustomLocationGetResponse>
}
