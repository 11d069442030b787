/*
 * Moshi model for the follow-list response, with mappers that turn each item into an AlbumFollow
 * entity. Data holds one followed user's profile, and its toEntity builds AlbumFollow.Data from
 * the plain fields. It also converts the nested ProfileImage items, passing the parent publicKey
 * down because images carry no key of their own. The outer toEntity maps the whole data list in
 * order.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

@JsonClass(generateAdapter = true)
data class AlbumFollowGetResponse(
    val result: Int,
    val data: List<Data>
) {

    /**
     * When the JSON omits profile_images, profileImages defaults to an empty list, so toEntity
     * then yields an AlbumFollow with no images.
     */
    data class Data(
        @Json(name = "public_key")
        val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images")
        val profileImages: List<ProfileImage> = emptyList(),
        @Json(name = "login_at")
        val loginAt: DateObject,
        @Json(name = "is_favorite_follower")
        val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower")
        val isBreedingFollower: Boolean,
        @Json(name = "howling_type")
        val howlingType: HowlingType,
        val name: String,
        val height: Int,
        val weight: Int,
        val age: Int,
        val country: Country,
        val state: AlbumStatus,
        @Json(name = "created_at")
        val createdAt: DateObject,
        @Json(name = "updated_at")
        val updatedAt: DateObject
    ) {

        /**
         * Images are not part of AlbumFollow.Data; they go in as the second constructor argument.
         */
        fun toEntity(): AlbumFollow =
            AlbumFollow(
                AlbumFollow.Data(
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
                ),
                profileImages.map { it.toEntity(publicKey) }
            )
    }

    /**
     * When their keys are absent, imageNumber defaults to 0 and fileName to an empty string; the
     * JSON key mask maps to isMask.
     */
    data class ProfileImage(
        @Json(name = "image_number")
        val imageNumber: Int = 0,
        @Json(name = "mask")
        val isMask: Boolean,
        @Json(name = "file_name")
        val fileName: String = "",
        @Json(name = "updated_at")
        val updatedAt: DateObject,
    ) {

        /**
         * publicKey comes from the enclosing Data, which ties each image entity to its owner.
         */
        fun toEntity(publicKey: String): AlbumFollow.ProfileImage =
            AlbumFollow.ProfileImage(
                publicKey = publicKey,
                imageNumber = imageNumber,
                isMask = isMask,
                fileName = fileName,
                updatedAt = updatedAt
            )
    }

    /**
     * Two data items give two AlbumFollow entities, each with its own images, and an empty data
     * list gives an empty result.
     */
    fun toEntity(): List<AlbumFollow> = data.map { it.toEntity() }
}
