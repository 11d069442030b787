/*
 * Payload of the delete reply: the profile_images list, mapped by Moshi, and an integer thumbnail.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

data class DeleteImageData(
    @Json(name = "profile_images") val profileImages: List<ProfileImage>,
    val thumbnail: Int
)
