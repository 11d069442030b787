/*
 * Maps a follow entry from the JSON body, read through Moshi field names, to its storage form.
 * toRecord splits it into a row of scalar fields and a list of image records tied to the same
 * public key.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow as FootprintFollowRecord
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowData
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class FootprintFollow(
    @Json(name = "public_key") val publicKey: String,
    @Json(name = "name") val name: String,
    @Json(name = "thumbnail") val thumbnail: Int,
    @Json(name = "profile_images") val profileImages: List<ProfileImage> = emptyList(),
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
    fun toRecord(): FootprintFollowRecord {
        val record = FootprintFollowData(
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
            date = date,
        )
        // Every image is keyed by this entry's publicKey, which links it to its parent row.
        val images = profileImages.map { image -> image.toRecord(publicKey) }
        return FootprintFollowRecord(
            record,
            images
        )
    }
}
