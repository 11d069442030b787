/*
 * Declares the Retrofit GET endpoint that fetches a page of location spots near an optional
 * coordinate, paged by start offset and limit.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationSpotApi {
    @GET("location/get")
    suspend fun get(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("start") offset : Int,
        @Query("limit") limit : Int,
    ): Response<LocationSpotGetResponse>
}
