/*
 * Pickup video links and their count, shaped like the latest-links response.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response

import com.squareup.moshi.Json

data class PickupVideoLinkResponse(
    @Json(name = "video_links") val videoData: List<VideoLink>,
    @Json(name = "video_link_count") val videoLinkCount: Int
)
