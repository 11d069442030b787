/*
 * Payload of the upload reply: Moshi maps profile_images and thumbnail into the image list and an
 * integer thumbnail.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

data class ImageData(
    @Json(name = "profile_images")val profileImages: List<ProfileImage>,
    @Json(name = "thumbnail")val thumbnail:Int,
)
