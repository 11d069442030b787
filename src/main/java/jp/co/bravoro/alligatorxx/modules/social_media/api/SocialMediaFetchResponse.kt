/*
 * Top-level response body: the JSON "data" array becomes the socialMedia list.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialMediaFetchResponse(
    @Json(name = "data") val socialMedia: List<SocialMedia>
)
