package jp.co.bravoro.alligatorxx.modules.location.api.response

import com.squareup.moshi.Json

data class Geolocation(
    @Json(name = "public_key") var publicKey: String,
    var thumbnail: Int,
    @Json(name = "profile_images") var profileImages: List<ProfileImage>,
    @Json(name = "login_date") var loginDate: Long,
    @Json(name = "login_at") var loginAt: LoginAt,
    var distance: Int,
    @Json(name = "is_favorite_follower") var isFavoriteFollower: Int,
    @Json(name = "is_breeding_follower") var isBreedingFollower: Int,
    @Json(name = "howling_type") var howlingType: Int,
)
