/*
 * Live-stream status of a video link as the API sends it, with its state as a raw string. toEntity
 * turns it into the data-layer Live and replaces that string with a LiveState enum.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveState

data class Live(
    val id: Int,
    @Json(name = "video_link_id") val videoLinkId: Int,
    @Json(name = "scheduled_start_time") val scheduledStartTime: DateObject?,
    val state: String,
    @Json(name = "actual_start_time") val actualStartTime: DateObject?,
    @Json(name = "created_at") val createdAt: DateObject?,
    @Json(name = "updated_at") val updatedAt: DateObject?,
    @Json(name = "deleted_at") val deletedAt: DateObject?,
) {
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.video_link.data.Live {
        // Unknown state strings fall back to NONE
        val resolvedState = LiveState.entries.find { it.value == state } ?: LiveState.NONE
        return jp.co.bravoro.alligatorxx.modules.video_link.data.Live(
            id,
            videoLinkId,
            scheduledStartTime,
            resolvedState,
            actualStartTime,
            createdAt,
            updatedAt,
            deletedAt
        )
    }

}
