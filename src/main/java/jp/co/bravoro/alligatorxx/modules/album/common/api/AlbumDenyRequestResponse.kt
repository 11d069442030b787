/*
 * Models the JSON reply to an album deny request and converts it into an AlbumFollower entity.
 * Moshi reads the top level into a result code and a Data block holding one follower's profile,
 * state and images. Calling toEntity on the response hands off to Data, which copies its scalar
 * fields into AlbumFollower.Data and converts each ProfileImage, passing the follower's public key
 * down so every image entity is tied to its owner.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

@JsonClass(generateAdapter = true)
data class AlbumDenyRequestResponse(
    val result: Int,
    val data: Data
) {
    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
        @Json(name = "login_at") val loginAt: DateObject,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "howling_type") val howlingType: HowlingType,
        val name: String,
        val height: Int,
        val weight: Int,
        val age: Int,
        val country: Country,
        val state: AlbumStatus,
        @Json(name = "created_at") val createdAt: DateObject,
        @Json(name = "updated_at") val updatedAt: DateObject
    ) {
        /**
         * Fields are copied one-to-one by name, but profileImages stays out of AlbumFollower.Data
         * and is passed separately, each image converted with this follower's publicKey; two
         * images give two entities sharing that key.
         */
        fun toEntity(): AlbumFollower {
            return AlbumFollower(
                AlbumFollower.Data(
                    publicKey = publicKey,
                    thumbnail = thumbnail,
                    loginAt = loginAt,
                    isFavoriteFollower = isFavoriteFollower,
                    isBreedingFollower = isBreedingFollower,
                    howlingType = howlingType,
                    name = name,
                    height = height,
                    weight = weight,
                    age = age,
                    country = country,
                    state = state,
                    createdAt = createdAt,
                    updatedAt = updatedAt
                ), profileImages = profileImages.map { it.toEntity(publicKey) })
        }
    }

    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int = 0,
        @Json(name = "mask") val isMask: Boolean,
        @Json(name = "file_name") val fileName: String = "",
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        /**
         * The image JSON carries no key of its own, so the caller must supply the owning
         * follower's publicKey.
         */
        fun toEntity(publicKey: String): AlbumFollower.ProfileImage {
            return AlbumFollower.ProfileImage(
                publicKey = publicKey,
                imageNumber = imageNumber,
                isMask = isMask,
                fileName = fileName,
                updatedAt = updatedAt
            )
        }
    }

    /**
     * The result code is dropped here; only data reaches the entity.
     */
    fun toEntity(): AlbumFollower {
        return data.toEntity()
    }
}
