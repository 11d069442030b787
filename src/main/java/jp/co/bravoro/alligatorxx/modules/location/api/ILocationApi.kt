/*
 * Declares a Retrofit endpoint that posts coordinates and paging values as a form to the location
 * service and returns the raw Response, with its base URL built from the configured application
 * URL.
 */
package jp.co.bravoro.alligatorxx.modules.location.api

import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.location.api.response.LocationResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ILocationApi {
    @FormUrlEncoded
    @POST("get")
    suspend fun getGeolocations(
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("start") start: Int,
        @Field("limit") limit: Int
    ): Response<LocationResponse>

    companion object {

        // The relative "get" path in @POST resolves against this base, so it needs its trailing
        // slash.
        val BASE_URL: String = Config.APPLICATION_URL + "location/"
    }
}
