/*
 * Retrofit interface that fetches one page of domestic popular users and returns the raw HTTP
 * response.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DomesticPopularApi {
    @GET("domestic-populars/get")
    suspend fun get(
        @Query("page") page: Int
    ): Response<DomesticPopularGetResponse>
}
