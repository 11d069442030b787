/*
 * Supplies the news list screen's data. It exposes the repository's pickup and latest pagers and
 * refreshes the stored pickup articles from the API. It also records an article as read in the
 * user's "news_read" array and in the repository.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import androidx.paging.Pager
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.news.NewsApiService
import jp.co.bravoro.alligatorxx.modules.news.NewsRepository
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import javax.inject.Inject

class NewsArticlesModel @Inject constructor(
    private val apiService: NewsApiService,
    val newsRepository: NewsRepository
) {

    val pickupNewsArticlePager: Pager<Int, NewsArticle>
        get() = newsRepository.getMediaPickupNewsArticlePager()
    val latestNewsArticlePager: Pager<Int, NewsArticle>
        get() = newsRepository.getLatestNewsArticlePager()

    suspend fun loadPickupNews() {
        try {
            val response = apiService.getPickupNewsArticles()
            // A null response or null article list becomes an empty list, so the stored pickups
            // are still cleared.
            val articles = response?.articles?.map { it.toEntity(true) } ?: emptyList()

            // Clearing and inserting in one transaction keeps readers from seeing the pickup set
            // half replaced.
            newsRepository.withTransaction {
                newsRepository.clearPickupNewsArticles()
                newsRepository.insertNewsArticles(articles)
            }
        } catch (e: Exception) {
            // Errors are only printed, so a failed request leaves the earlier pickups in place.
            e.printStackTrace()
        }
    }

    suspend fun markAsRead(newsArticle: NewsArticle) {
        // ユーザーのarrayを取得して開封済みとして追加
        val array = User.getArray("news_read")

        val arrayStr = array.join(",")

        // Quotes are stripped so that the id matches both string and number entries: "12" and 12
        // both match 12.
        if (!arrayStr.split(",").map { it.trim().trim('"') }.contains(newsArticle.id.toString())) {
            array.put(newsArticle.id)

            User.setArray("news_read", array)
            User.save()
        }

        // This runs even when the id was already recorded, so the stored copy is always flagged as
        // read.
        newsRepository.insertNewsArticles(newsArticle.copy(isRead = true))
    }
}
