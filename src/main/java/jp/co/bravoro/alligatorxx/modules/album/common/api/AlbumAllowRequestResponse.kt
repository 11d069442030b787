/*
 * Turns the JSON body of an allowed album-access request into an AlbumFollower entity. Moshi
 * decodes the body into this class, its nested Data and a list of ProfileImage. toEntity on the
 * outer class hands off to Data, which builds AlbumFollower.Data from its own fields and converts
 * each profile image. Each image receives the enclosing publicKey, so every image carries its
 * owner's key.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Moshi generates the adapter for this class at compile time instead of reading it by reflection.
 */
@JsonClass(generateAdapter = true)
data class AlbumAllowRequestResponse(
    val result: Int,
    val data: Data,
) {

    /**
     * The result code is dropped here; only the data payload becomes an entity.
     */
    fun toEntity() = data.toEntity()

    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage>,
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
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        // An empty profile_images array gives an AlbumFollower with an empty image list rather
        // than null.
        fun toEntity() = AlbumFollower(
            AlbumFollower.Data(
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
                state = state,
                createdAt = createdAt,
                updatedAt = updatedAt,
            ),
            profileImages.map { it.toEntity(publicKey) },
        )
    }

    /**
     * The JSON key "mask" is read into isMask.
     */
    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "mask") val isMask: Boolean,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        /**
         * The image JSON has no key of its own, so the caller passes in the owner's publicKey to
         * tie the image to its follower.
         */
        fun toEntity(publicKey: String) = AlbumFollower.ProfileImage(
            publicKey = publicKey,
            imageNumber = imageNumber,
            isMask = isMask,
            fileName = fileName,
            updatedAt = updatedAt,
        )
    }
}
