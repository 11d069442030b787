/*
 * Moshi-parsed author (channel) record for a video-link category, converted by toEntity into the
 * data-layer Author. Only the created, updated and deleted timestamps are nullable, so the
 * generated adapter rejects JSON that lacks fetched_at or any other non-null field.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class Author(
    val id: Int,
    @Json(name = "video_link_category_id") val categoryId: Int,
    val title: String,
    val description: String,
    @Json(name = "channel_id") val channelId: String,
    @Json(name = "channel_url") val channelUrl: String,
    @Json(name = "channel_thumbnail") val channelThumbnail: String,
    @Json(name = "fetched_at") val fetchedAt: DateObject,
    @Json(name = "created_at") val createdAt: DateObject?,
    @Json(name = "updated_at") val updatedAt: DateObject?,
    @Json(name = "deleted_at") val deletedAt: DateObject?,
) {
    /**
     * Arguments are passed by position, so their order must match the data-layer constructor;
     * reordering either side could silently swap same-typed values such as the String channel
     * fields.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.video_link.data.Author =
        jp.co.bravoro.alligatorxx.modules.video_link.data.Author(
            id,
            categoryId,
            title,
            description,
            channelId,
            channelUrl,
            channelThumbnail,
            fetchedAt,
            createdAt,
            updatedAt,
            deletedAt
        )
}
