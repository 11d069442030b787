package jp.co.bravoro.alligatorxx.modules.news.api.response

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Represents the structure of a news article as returned by the API.
 */
data class NewsArticle(
    /** Unique ID of the news article. */
    val id: Int,

    /** The name of the media that published the article. */
    @Json(name = "media") val mediaName: String,

    /** The URL to the article. */
    val link: String,

    /** The title of the article. */
    val title: String,

    /** Name of the file associated with the article. */
    @Json(name = "file_name") val fileName: String?,

    /** The type of link of the article. */
    @Json(name = "link_type") val linkType: String?,

    /** The date the article was published. */
    @Json(name = "published_at") val publishedAt: DateObject,

    /** Start date of the article (nullable). */
    @Json(name = "started_at") val startedAt: DateObject?,

    /** End date of the article (nullable). */
    @Json(name = "ended_at") val endedAt: DateObject?,

    /** The date the article was last updated. */
    @Json(name = "updated_at") val updatedAt: DateObject?,

    /** Flag indicating whether the article is masked (0 or 1). */
    @Json(name = "mask") val isMask: Int,
) {
    /**
     * Converts the [NewsArticle] API model into a [jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle] entity.
     *
     * @param pickup Whether this article is part of the pickup (featured) list.
     * @return A [jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle] suitable for local persistence.
     */
    fun toEntity(pickup: Boolean): jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle {
        // A null or unrecognised link_type leaves linkEnum null instead of failing the conversion.
        val linkEnum = LinkType.entries.find {
            it.text == linkType
        }
        // Read state is captured once, at conversion time. Marking the article read later does not
        // change an entity already built.
        val isRead = isRead(id)
        val createdAt = updatedAt ?: DateObject("2025-03-14 00:00:00")

        // A null fileName is stored as an empty string. Only a mask value of exactly 1 counts as
        // masked, so 0, 2 or -1 all map to false.
        return jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle(
            id, mediaName, link, title, fileName ?: "",
            linkEnum, publishedAt, startedAt, endedAt, pickup, isRead, isMask == 1, createdAt
        )
    }

    /**
     * Checks whether a given [newsId] exists in the user's stored list of read articles.
     *
     * This is stored in the user's array under the key `"news_read"`.
     *
     * @param newsId The ID of the news article to check.
     * @return `true` if the article is marked as read, `false` otherwise.
     */
    private fun isRead(newsId: Int): Boolean {
        val read = User.getArray("news_read")

        return try {
            // Compare whole entries so that e.g. ID 1 does not match a stored 12
            (0 until read.length()).any { read.optString(it) == newsId.toString() }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while reading the stored list is logged and treated as unread, so the
            // conversion never fails at this step.
            false
        }
    }
}
