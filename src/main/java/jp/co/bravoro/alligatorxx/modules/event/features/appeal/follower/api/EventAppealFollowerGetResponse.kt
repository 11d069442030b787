/*
 * Moshi maps the follower-list JSON reply onto these nested classes, renaming snake_case keys
 * through @Json, and toEntity turns them into EventAppealFollower entities. The outer toEntity
 * maps each Data row in order. Each row builds its EventAppealFollower.Data and its ProfileImage
 * list, stamping the caller's eventId on all of them because the reply fields carry no event id.
 * Each image also gets the row's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class EventAppealFollowerGetResponse (
    val result: Int,
    val data: List<Data>
) {

    /**
     * Keeps the order of data, returns an empty list for an empty data array, and never looks at
     * result.
     */
    fun toEntity(eventId: Int): List<EventAppealFollower> {
        return data.map { it.toEntity(eventId) }
    }

    data class Data(
        @Json(name = "public_key")
        val publicKey: String,
        @Json(name = "name")
        val username: String,
        val thumbnail: Int,
        @Json(name = "profile_images")
        val profileImages: List<ProfileImage> = listOf(),
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        @Json(name = "login_at")
        val loginAt: DateObject,
        @Json(name = "is_favorite_follower")
        val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower")
        val isBreedingFollower: Boolean,
        @Json(name = "howling_type")
        val howlingType: HowlingType,
        @Json(name = "status")
        val status: EventAppealState,
    ) {

        fun toEntity(eventId: Int): EventAppealFollower {
            val data = EventAppealFollower.Data(
                eventId = eventId,
                publicKey = publicKey,
                username = username,
                thumbnail = thumbnail,
                country = country,
                height = height,
                weight = weight,
                age = age,
                loginAt = loginAt,
                isFavoriteFollower = isFavoriteFollower,
                isBreedingFollower = isBreedingFollower,
                howlingType = howlingType,
                status = status,
            )
            // Each image is keyed by eventId plus this row's publicKey, which links it to its
            // follower.
            val list = profileImages.map { it.toEntity(eventId, publicKey) }
            return EventAppealFollower(data, list)
        }
    }

    data class ProfileImage(
        @Json(name = "image_number")
        val imageNumber: Int = 1,
        @Json(name = "mask")
        val isMask: Boolean = false,
        @Json(name = "file_name")
        val fileName: String,
        @Json(name = "updated_at")
        val updatedAt: DateObject
    ) {

        fun toEntity(eventId: Int, publicKey: String): EventAppealFollower.ProfileImage {
            // These arguments are positional, so their order must match the parameter order of the
            // EventAppealFollower.ProfileImage constructor.
            return EventAppealFollower.ProfileImage(
                eventId, publicKey, imageNumber, isMask, fileName, updatedAt
            )
        }
    }
}
