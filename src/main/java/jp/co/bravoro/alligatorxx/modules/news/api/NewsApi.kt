package jp.co.bravoro.alligatorxx.modules.news.api

import jp.co.bravoro.alligatorxx.modules.news.api.response.LatestNewsResponse
import jp.co.bravoro.alligatorxx.modules.news.api.response.PickupNewsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for retrieving news data from the API.
 */
interface NewsApi {

    /**
     * Fetches the latest news articles with pagination.
     *
     * @param offset The starting point for the list of articles.
     * @param limit The maximum number of articles to retrieve.
     * @return A [Response] containing a [LatestNewsResponse] object.
     */
    @GET("media/latest/news/get")
    suspend fun getLatestNewsArticles(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Response<LatestNewsResponse>

    /**
     * Fetches the latest news articles.
     *
     * @return A [Response] containing a [LatestNewsResponse] object.
     */
    @GET("media/latest/news/get")
    suspend fun getLatestNewsArticles(): Response<LatestNewsResponse>

    /**
     * Fetches the pickup (featured) news articles.
     *
     * @return A [Response] containing a [PickupNewsResponse] object.
     */
    @GET("media/pickup/news/get")
    suspend fun getPickupNewsArticles(): Response<PickupNewsResponse>
}
