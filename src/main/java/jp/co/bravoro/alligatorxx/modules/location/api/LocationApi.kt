/*
 * Declares the Retrofit call that fetches one page of nearby users from location/get.
 */
package jp.co.bravoro.alligatorxx.modules.location.api

import jp.co.bravoro.alligatorxx.modules.location.api.response.LocationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApi {

    /**
     * Retrofit leaves out a null query value, so a missing coordinate is not sent.
     */
    @GET("location/get")
    suspend fun getGeolocations(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
    ): Response<LocationResponse>
}
