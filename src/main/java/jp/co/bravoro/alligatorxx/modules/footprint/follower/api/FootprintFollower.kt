/*
 * Holds one follower footprint entry in the shape the JSON reply uses, with Moshi mapping the
 * snake_case keys, and turns it into the data-layer record. toRecord splits the entry into a
 * FootprintFollowerData with the scalar fields, plus a list of profile image records. Each image
 * record is tagged with this entry's publicKey so it can be tied back to its follower.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerData
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Only profileImages has a default value, an empty list; every other property must be supplied.
 */
data class FootprintFollower(
    @Json(name = "public_key")
    val publicKey: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "thumbnail")
    val thumbnail: Int,

    @Json(name = "profile_images")
    val profileImages: List<ProfileImage> = listOf(),

    @Json(name = "country")
    val country: Int,

    @Json(name = "height")
    val height: Int,

    @Json(name = "weight")
    val weight: Int,

    @Json(name = "age")
    val age: Int,

    @Json(name = "login_at")
    val loginAt: DateObject,

    @Json(name = "is_favorite_follower")
    val isFavoriteFollower: Boolean,

    @Json(name = "is_breeding_follower")
    val isBreedingFollower: Boolean,

    @Json(name = "howling_type")
    val howlingType: Int,

    @Json(name = "date")
    val date: Long,
) {

    fun toRecord(): jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollower {

        return jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollower(
            footprint = FootprintFollowerData(
                publicKey = this.publicKey,
                name = this.name,
                thumbnail = this.thumbnail,
                country = this.country,
                height = this.height,
                weight = this.weight,
                age = this.age,
                loginAt = this.loginAt,
                isFavoriteFollower = this.isFavoriteFollower,
                isBreedingFollower = this.isBreedingFollower,
                howlingType = this.howlingType,
                date = this.date
            ),
            profileImages = this.profileImages.map {
                // Each image gets the parent's publicKey, because ProfileImage carries no key of
                // its own.
                it.toRecord(this.publicKey)
            }
        )
    }

}
