/*
 * Retrofit declarations for pickup and latest news, each returning the raw Response so callers can
 * check the HTTP status.
 */
package jp.co.bravoro.alligatorxx.modules.news.api

import jp.co.bravoro.alligatorxx.modules.news.api.response.LatestNewsResponse
import jp.co.bravoro.alligatorxx.modules.news.api.response.PickupNewsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface INewsApi {
    @GET("media/pickup/news/get")
    suspend fun getPickupNewsArticles(): Response<PickupNewsResponse>

    @GET("media/latest/news/get")
    suspend fun getLatestNewsArticles(): Response<LatestNewsResponse>

    /**
     * The same latest-news path, paged through offset and limit query parameters.
     */
    @GET("media/latest/news/get")
    suspend fun getLatestNewsArticles(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<LatestNewsResponse>
}
