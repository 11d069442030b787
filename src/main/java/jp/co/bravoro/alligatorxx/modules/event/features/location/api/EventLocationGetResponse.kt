/*
 * Decodes an event-location response with Moshi and turns it into EventLocation entities. The JSON
 * carries no event id, so the caller passes one to toEntity. Each Data record becomes an
 * EventLocation, and the event id is stamped onto its own fields and onto its profile images,
 * which also get the parent's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class EventLocationGetResponse(
    val result: Int,
    val data: List<Data>
) {
    /**
     * Maps the entries in their given order and gives each one the same eventId. An empty data
     * list yields an empty list. The result code is not read here.
     */
    fun toEntity(eventId: Int) = data.map { it.toEntity(eventId) }

    /**
     * If profile_images is missing from the JSON, the default empty list applies, so the entity
     * gets no images.
     */
    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = emptyList(),
        @Json(name = "login_at") val loginAt: DateObject,
        val distance: Int,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "howling_type") val howlingType: HowlingType
    ) {
        /**
         * Splits the flat record into EventLocation.Data plus a separate list of images. Each
         * image is tied back to this record by eventId and publicKey.
         */
        fun toEntity(eventId: Int): EventLocation =
            EventLocation(
                EventLocation.Data(
                    eventId = eventId,
                    publicKey = publicKey,
                    thumbnail = thumbnail,
                    loginAt = loginAt,
                    distance = distance,
                    isFavoriteFollower = isFavoriteFollower,
                    isBreedingFollower = isBreedingFollower,
                    howlingType = howlingType
                ),
                profileImages.map { it.toEntity(eventId, publicKey) }
            )
    }

    /**
     * If image_number or mask is missing, it falls back to 1 or false.
     */
    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int = 1,
        @Json(name = "mask") val isMask: Boolean = false,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject
    ) {
        /**
         * The arguments are positional, so their order must match the EventLocation.ProfileImage
         * constructor.
         */
        fun toEntity(eventId: Int, publicKey: String) = EventLocation.ProfileImage(
            eventId, publicKey,
            imageNumber, isMask, fileName, updatedAt
        )
    }
}
