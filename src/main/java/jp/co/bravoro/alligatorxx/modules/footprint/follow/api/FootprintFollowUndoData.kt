/*
 * Holds one footprint-follow undo entry decoded from JSON, with Moshi @Json names mapping its
 * snake_case keys onto the properties. toRecord turns it into a FootprintFollow: the scalar fields
 * are copied into FootprintFollowData, and each profile image becomes its own record stamped with
 * this entry's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowData
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Every property except profileImages has no default, so a Kotlin caller must pass it.
 * profileImages falls back to an empty list, which makes toRecord produce no image records.
 */
data class FootprintFollowUndoData(
    @Json(name = "public_key") val publicKey: String,
    @Json(name = "name") val name: String,
    @Json(name = "thumbnail") val thumbnail: Int,
    @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
    @Json(name = "country") val country: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "weight") val weight: Int,
    @Json(name = "age") val age: Int,
    @Json(name = "login_at") val loginAt: DateObject,
    @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
    @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
    @Json(name = "howling_type") val howlingType: Int,
    @Json(name = "date") val date: Long,
) {
    /**
     * Builds the image records through ProfileImage.toRecord, passing this entry's publicKey so
     * every image record carries the same key as the footprint.
     */
    fun toRecord(): FootprintFollow {
        return FootprintFollow(
            footprint = FootprintFollowData(
                publicKey = publicKey,
                name = name,
                thumbnail = thumbnail,
                country = country,
                height = height,
                weight = weight,
                age = age,
                loginAt = loginAt,
                isFavoriteFollower = isFavoriteFollower,
                isBreedingFollower = isBreedingFollower,
                howlingType = howlingType,
                date = date
            ),
            profileImages = profileImages.map { it.toRecord(publicKey) }
        )
    }
}
