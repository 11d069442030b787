package jp.co.bravoro.alligatorxx.modules.news.api.response

import com.squareup.moshi.Json

/**
 * Represents the API response containing the list of featured or pickup news articles.
 */
data class PickupNewsResponse(
    /** List of [NewsArticle] considered pickup/featured content. */
    @Json(name = "news_articles") val articles: List<NewsArticle>,

    /** Total number of pickup articles available. */
    @Json(name = "article_count") val articleCount: Int,
)
