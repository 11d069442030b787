package jp.co.bravoro.alligatorxx.modules.news.api.response

import com.squareup.moshi.Json

/**
 * Data class representing the response from the API when fetching the latest news articles.
 */
data class LatestNewsResponse(
    /** List of [NewsArticle] retrieved from the API. */
    @Json(name = "news_articles") val articles: List<NewsArticle>,

    /** The total number of articles available. */
    @Json(name = "article_count") val articleCount: Int,
)
