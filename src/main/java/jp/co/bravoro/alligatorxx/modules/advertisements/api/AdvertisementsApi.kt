/*
 * Declares the Retrofit endpoint that fetches a slice of advertisements by offset and limit. It
 * returns the raw HTTP response so the caller can check its status.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.api

import jp.co.bravoro.alligatorxx.modules.advertisements.api.response.AdvertisementGetResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AdvertisementsApi {
    @GET("advertisement/get")
    suspend fun get(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<AdvertisementGetResponse>;
}
