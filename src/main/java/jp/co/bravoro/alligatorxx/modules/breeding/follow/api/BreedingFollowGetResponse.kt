/*
 * Decodes a follow-list response, with JSON keys mapped to properties through Moshi @Json names,
 * and turns each entry into a BreedingFollow entity. Data.toEntity passes its own publicKey down
 * to each ProfileImage.toEntity, since image entries carry no key of their own.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class BreedingFollowGetResponse(
    val result: Int,
    val data: List<Data>,
    val count: Int? = null
) {

    /**
     * Computed on every read, so each access maps the whole data list again into a fresh list; an
     * empty data list gives an empty result.
     */
    val breedingFollows
        get() = data.map { it.toEntity() }

    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
        @Json(name = "login_at") val loginAt: DateObject,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "howling_type") val howlingType: HowlingType,
        val distance: Long
    ) {

        /**
         * Groups the scalar fields into BreedingFollow.Data and keeps the image list beside them
         * in payload order.
         */
        fun toEntity(): BreedingFollow {
            return BreedingFollow(
                data = BreedingFollow.Data(
                    publicKey = publicKey,
                    thumbnail = thumbnail,
                    loginAt = loginAt,
                    isFavoriteFollower = isFavoriteFollower,
                    isBreedingFollower = isBreedingFollower,
                    howlingType = howlingType,
                    distance = distance
                ),
                profileImages = profileImages.map { it.toEntity(publicKey) }
            )
        }

        /**
         * Built without values, imageNumber is 1, isMask is false and fileName is empty; updatedAt
         * has no default.
         */
        data class ProfileImage(
            @Json(name = "image_number") val imageNumber: Int = 1,
            @Json(name = "mask") val isMask: Boolean = false,
            @Json(name = "file_name") val fileName: String = "",
            @Json(name = "updated_at") val updatedAt: DateObject
        ) {

            fun toEntity(publicKey: String): BreedingFollow.ProfileImage {
                return BreedingFollow.ProfileImage(
                    publicKey = publicKey,
                    imageNumber = imageNumber,
                    isMask = isMask,
                    fileName = fileName,
                    updatedAt = updatedAt
                )
            }
        }
    }
}
