/*
 * Holds a user record as Moshi reads it, with snake_case JSON keys mapped to properties through
 * @Json annotations.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.common.DateData

data class User(
    @Json(name = "public_key")
    var publicKey: String = "",
    var thumbnail: Int = 0,
    @Json(name = "profile_images")
    var profileImages: List<ProfileImage> = listOf(),
    @Json(name = "login_date")
    var loginDate: Long = 0,
    @Json(name = "login_at")
    var loginAt: DateData?,
    var distance: Long? = 0,
    @Json(name = "is_favorite_follower")
    var isFavoriteFollower: Int = 0,
    @Json(name = "is_breeding_follower")
    var isBreedingFollower: Int = 0,
    @Json(name = "howling_type")
    var howlingType: Int = 0,
)
