/*
 * One batch of latest video links together with the server-reported link count.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response

import com.squareup.moshi.Json

data class LatestVideoLinkResponse(
    @Json(name = "video_links") val videoData: List<VideoLink>,
    @Json(name = "video_link_count") val videoLinkCount: Int
)
