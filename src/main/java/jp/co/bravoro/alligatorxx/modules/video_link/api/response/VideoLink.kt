/*
 * Holds one video link as Moshi parses it from the API, with snake_case JSON keys mapped to
 * camelCase fields. toEntity turns it into the data-layer VideoLink: it copies the shared fields,
 * turns the numeric pickup into a boolean and adds a watched flag from the locally stored
 * "video_watch" array.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class VideoLink(
        val id: Int,
        @Json(name = "video_link_category_id") val categoryId: Int,
        val thumbnail: String,
        val title: String,
        val description: String,
        val duration: String?,
        @Json(name = "video_url") val url: String,
        @Json(name = "author_id") val authorId: Int,
        @Json(name = "author_type") val authorType: String,
        val pickup: Int,
        @Json(name = "published_at") val publishedAt: DateObject,
        @Json(name = "created_at") val createdAt: DateObject?,
        @Json(name = "updated_at") val updatedAt: DateObject?,
        @Json(name = "deleted_at") val deletedAt: DateObject?,
        val author: Author?,
        val live: Live?
) {
    /**
     * pickup becomes true only when it is exactly 1, so 0, 2 or -1 all give false.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink {
        return jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink(
                id = id,
                categoryId = categoryId,
                thumbnail = thumbnail,
                title = title,
                description = description,
                duration = duration,
                url = url,
                authorId = authorId,
                authorType = authorType,
                pickup = pickup == 1,
                publishedAt = publishedAt,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                isWatched = isWatched(id)
        )

    }

    /**
     * Checks every entry of the stored "video_watch" array against the id, comparing their string
     * forms. For example, id 5 matches an entry 5 but not an entry 15.
     */
    private fun isWatched(videoId: Int): Boolean {
        return User.getArray("video_watch").let {
            try {
                // Compare whole entries so that e.g. id 5 does not match a watched id 15
                (0 until it.length()).any { index -> it.get(index).toString() == videoId.toString() }
            } catch (e: Exception) {
                // If reading the array throws, the stack trace is printed and the video is treated
                // as not watched, so toEntity still returns.
                e.printStackTrace()
                false
            }
        }
    }
}
