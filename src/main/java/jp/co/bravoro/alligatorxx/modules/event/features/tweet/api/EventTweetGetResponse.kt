/*
 * Models the JSON reply of the tweet-list call and converts it into EventTweet entities. The
 * top-level toEntity maps each Data item in order. Each item is split into one EventTweet.Data
 * record and a list of EventTweet.ProfileImage records. The eventId passed in is not part of the
 * reply, so it is stamped onto all of them.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweet
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class EventTweetGetResponse(
    val result: Int,
    val data: List<Data>
) {
    /**
     * One tweet, with its author's profile fields and its message text.
     */
    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        @Json(name = "login_at") val loginAt: DateObject,
        val distance: Int,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "howling_type") val howlingType: HowlingType,
        val message: String
    ) {
        /**
         * Each image also gets this item's publicKey, so images stay linked to their author
         * through the event id and the key.
         */
        fun toEntity(eventId: Int): EventTweet {
            return EventTweet(
                data = EventTweet.Data(
                    eventId = eventId,
                    publicKey = publicKey,
                    thumbnail = thumbnail,
                    country = country,
                    height = height,
                    weight = weight,
                    age = age,
                    loginAt = loginAt,
                    distance = distance,
                    isFavoriteFollower = isFavoriteFollower,
                    isBreedingFollower = isBreedingFollower,
                    howlingType = howlingType,
                    message = message
                ),
                profileImages = profileImages.map { profileImage ->
                    profileImage.toEntity(
                        eventId = eventId,
                        publicKey = publicKey
                    )
                }
            )
        }
    }

    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int = 1,
        @Json(name = "mask") val isMask: Boolean = false,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject
    ) {
        /**
         * Arguments are passed by position, so their order must match the constructor of
         * EventTweet.ProfileImage.
         */
        fun toEntity(eventId: Int, publicKey: String): EventTweet.ProfileImage {
            return EventTweet.ProfileImage(
                eventId,
                publicKey,
                imageNumber,
                isMask,
                fileName,
                updatedAt
            )
        }
    }

    /**
     * An empty data list yields an empty list, and result is not checked here; for example, three
     * items become three EventTweets in the same order.
     */
    fun toEntity(eventId: Int): List<EventTweet> {
        return data.map { it.toEntity(eventId) }
    }
}
