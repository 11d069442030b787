/*
 * Moshi-mapped response for a list of event appeal rows, with converters into EventAppealFollow
 * entities. Each Data row becomes one entity. Its profile images are converted using the same
 * event id and that row's public key. The top-level toEntity maps every row in list order.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class EventAppealFollowGetResponse(
    val result: Int,
    val data: List<Data>,
) {
    /**
     * A row whose JSON lacks profile_images gets an empty image list, so its entity carries no
     * images.
     */
    data class Data(
        @Json(name = "public_key") val publicKey: String,
        @Json(name = "name") val username: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        @Json(name = "login_at") val loginAt: DateObject,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "howling_type") val howlingType: HowlingType,
        @Json(name = "status") val status: EventAppealState,
        ) {
        /**
         * The event id is not part of the JSON row, so the caller supplies it. A fixed 0 is passed
         * as the first field of EventAppealFollow.Data.
         */
        fun toEntity(eventId: Int) = EventAppealFollow(
            EventAppealFollow.Data(
                0,
                eventId,
                publicKey,
                username,
                thumbnail,
                country,
                height,
                weight,
                age,
                loginAt,
                isFavoriteFollower,
                isBreedingFollower,
                howlingType,
                status,
            ),
            profileImages.map { it.toEntity(eventId, publicKey) },
        )
    }

    /**
     * A missing image_number defaults to 1 and a missing mask to false, while file_name and
     * updated_at have no defaults.
     */
    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int = 1,
        @Json(name = "mask") val isMask: Boolean = false,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        fun toEntity(eventId: Int, publicKey: String) = EventAppealFollow.ProfileImage(
            eventId,
            publicKey,
            imageNumber,
            isMask,
            fileName,
            updatedAt,
        )
    }

    /**
     * The result field is not checked here. An empty data list yields an empty entity list.
     */
    fun toEntity(eventId: Int) = data.map { it.toEntity(eventId) }
}
