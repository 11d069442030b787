/*
 * Retrofit call that fetches one page of international popular entries, sending page as a query
 * parameter.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InternationalPopularApi {

    @GET("international-populars/get")
    suspend fun get(
        @Query("page") page: Int,
    ): Response<InternationalPopularGetResponse>
}
