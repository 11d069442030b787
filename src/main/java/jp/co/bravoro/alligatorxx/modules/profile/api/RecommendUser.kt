/*
 * Describes the JSON shape of a recommended user for Moshi, with each property bound to the
 * snake_case key named in its @Json annotation. Only username is nullable. Profile images nest as
 * a list of ProfileImage, and both the login time and each image's update time decode through
 * DateObject.
 */
package jp.co.bravoro.alligatorxx.modules.profile.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * おすすめユーザーAPIのレスポンス用のデータクラス
 */
data class RecommendUser(
    @Json(name = "public_key")           val publicKey: String,
    @Json(name = "name")                 val username: String?,
    @Json(name = "thumbnail")            val thumbnail: Int,
    @Json(name = "profile_images")       val profileImages: List<ProfileImage>,
    @Json(name = "login_at")             val loginAt: DateObject,
    @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
    @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
    @Json(name = "howling_type")         val howlingType: Int,
    @Json(name = "distance")             val distance: Int,
) {

    /**
     * One element of the profile_images array; the JSON key mask is read into isMask.
     */
    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "mask")         val isMask: Boolean,
        @Json(name = "file_name")    val fileName: String,
        @Json(name = "updated_at")   val updatedAt: DateObject,
    )
}
