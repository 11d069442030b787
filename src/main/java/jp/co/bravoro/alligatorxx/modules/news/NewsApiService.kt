package jp.co.bravoro.alligatorxx.modules.news

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.news.api.NewsApi
import jp.co.bravoro.alligatorxx.modules.news.api.response.LatestNewsResponse
import jp.co.bravoro.alligatorxx.modules.news.api.response.PickupNewsResponse

class NewsApiService @Inject constructor(
    private val api: NewsApi,
) {
    /**
     * One page of the latest articles. Null for a non-2xx status, a missing body or an
     * ApiException; other exceptions propagate.
     */
    suspend fun getLatestNews(offset: Int, limit: Int): LatestNewsResponse? {
        return try {
            val response = api.getLatestNewsArticles(offset, limit)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The latest articles without paging, with the same null rules as the paged form.
     */
    suspend fun getLatestNews(): LatestNewsResponse? {
        return try {
            val response = api.getLatestNewsArticles()
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The pickup (featured) articles, with the same null rules as getLatestNews.
     */
    suspend fun getPickupNewsArticles(): PickupNewsResponse? {
        return try {
            val response = api.getPickupNewsArticles()
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
