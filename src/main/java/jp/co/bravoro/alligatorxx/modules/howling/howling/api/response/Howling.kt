/*
 * Binds one howling entry from the API JSON to Kotlin properties, using Moshi @Json names where
 * the JSON key is snake_case. toEntity turns it into the data-layer Howling. Every field except
 * profileImages is copied one to one into a nested Data object. Each profile image is converted
 * separately and given this entry's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api.response

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * profileImages is the only property with a default, so an absent profile_images key yields an
 * empty list.
 */
data class Howling (
    @Json(name = "public_key") val publicKey : String,
    val name : String,
    val height : Int,
    val weight : Int,
    val age : Int,
    @Json(name = "profile_image") val profileImage : Int,
    val thumbnail : Int,
    @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
    @Json(name = "login_date") val loginDate : Long,
    @Json(name = "login_at") val loginAt : DateObject,
    val distance : Int,
    @Json(name = "is_favorite_follower") val isFavoriteFollower : Boolean,
    @Json(name = "is_breeding_follower") val isBreedingFollower : Boolean,
    @Json(name = "icon_type")   val iconType : Int,
    @Json(name = "howling_type") val howlingType : HowlingType,
    @Json(name = "icon_message")  val iconMessage : String,
    @Json(name = "howling_message") val howlingMessage : String,
    @Json(name = "howling_ended_at") val howlingEndedAt : DateObject,
    @Json(name = "icon_start_date") val iconStartDate : Long,
    @Json(name = "howling_sensitivity")  val howlingSensitivity : Boolean,

) {
    /**
     * The data-layer type is written fully qualified because this response class has the same
     * simple name, Howling.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling {
        return jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling(
            data = jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.Data(
                publicKey = publicKey,
                name = name,  
                height = height,
                weight = weight,
                age = age,
                profileImage = profileImage,
                thumbnail = thumbnail,
                loginDate = loginDate,
                loginAt = loginAt,
                distance = distance,
                isFavoriteFollower = isFavoriteFollower,
                isBreedingFollower = isBreedingFollower,
                iconType = iconType,
                howlingType = howlingType,
                iconMessage = iconMessage,
                howlingMessage = howlingMessage,
                howlingEndedAt = howlingEndedAt,
                iconStartDate = iconStartDate,
                howlingSensitivity = howlingSensitivity
            ),
            profileImages = profileImages.map {
                // The API image object has no key of its own, so the parent's publicKey is passed
                // down; an empty list maps to an empty list.
                it.toEntity(publicKey)
            }
        )
    }
}
