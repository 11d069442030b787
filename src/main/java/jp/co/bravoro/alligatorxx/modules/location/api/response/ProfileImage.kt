package jp.co.bravoro.alligatorxx.modules.location.api.response

import com.squareup.moshi.Json

/**
 * One entry of a Geolocation's profile_images list.
 */
class ProfileImage(
    @Json(name = "image_number") var imageNumber: Int,
    var mask: Int,
    @Json(name = "file_name") var fileName: String,
    @Json(name = "updated_at") var updatedAt: Long,
)
