/*
 * Describes the sender profile attached to an MQTT message, with snake_case JSON keys mapped to
 * properties through @Json.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

/**
 * Only pinnedAt has a default and is nullable, so it alone may be left out when constructing. The
 * login_at and pinned_at keys both map to DateObject.
 */
data class Sender(
    val name: String,
    @Json(name = "public_key") val publicKey: String,
    val thumbnail: Int,
    @Json(name = "profile_images") val profileImages: List<ProfileImage>,
    val height: Int,
    val weight: Int,
    val age: Int,
    val country: Country,
    @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
    @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
    @Json(name = "login_at") val loginDate: DateObject,
    @Json(name = "howling_type") val howlingType: HowlingType,
    @Json(name = "pinned_at") val pinnedAt: DateObject?=null
)
