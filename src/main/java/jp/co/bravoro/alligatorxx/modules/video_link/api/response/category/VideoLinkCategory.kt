/*
 * Holds one video link category from the API, including its link count from "video_link_count".
 * toEntity copies it into the data-layer category.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response.category

import com.squareup.moshi.Json

data class VideoLinkCategory(
        val id: Int,
        val name: String,
        val priority: Int,
        @Json(name = "video_link_count") val videoLinkCount: Int
) {
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory {
        // The arguments are positional, so their order must match the data-layer constructor.
        return jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory(
                id, name, priority, videoLinkCount
        )
    }
}
