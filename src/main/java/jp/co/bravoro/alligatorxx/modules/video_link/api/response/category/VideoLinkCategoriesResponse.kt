/*
 * Moshi reads the category list from the "video_link_categories" JSON key.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.response.category

import com.squareup.moshi.Json

data class VideoLinkCategoriesResponse(
        @Json(name = "video_link_categories") val videoLinkCategories:  List<VideoLinkCategory>
)
