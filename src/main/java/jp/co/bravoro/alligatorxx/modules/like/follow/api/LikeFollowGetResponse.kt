/*
 * Holds the Moshi-mapped body of a like-follow list response and turns each entry into a
 * LikeFollow entity. The data rows are converted through likeFollows, which calls Data.toEntity on
 * each row. That call copies the scalar fields into LikeFollow.Data and maps each nested
 * ProfileImage, passing the row's publicKey down because the image JSON carries no key of its own.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class LikeFollowGetResponse(
    val result: Int,
    val data: List<Data>,
    val count: Int? = null
) {
    /**
     * Recomputed on every access, so each read maps the whole data list again; an empty data list
     * gives an empty result.
     */
    val likeFollows
        get() = data.map { it.toEntity() }

    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val name: String,
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
        @Json(name = "login_at") val loginAt: DateObject,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @Json(name = "howling_type") val howlingType: HowlingType,
        val date: DateObject
    ) {
        fun toEntity() = LikeFollow(
            data = LikeFollow.Data(
                publicKey = publicKey,
                name = name,
                country = country,
                height = height,
                weight = weight,
                age = age,
                thumbnail = thumbnail,
                loginAt = loginAt,
                isFavoriteFollower = isFavoriteFollower,
                isBreedingFollower = isBreedingFollower,
                howlingType = howlingType,
                date = date
            ),
            profileImages = profileImages.map { it.toEntity(publicKey) }
        )

        data class ProfileImage(
            @Json(name = "image_number") val imageNumber: Int = 1,
            @Json(name = "mask") val isMask: Boolean = false,
            @Json(name = "file_name") val fileName: String = "",
            @Json(name = "updated_at") val updatedAt: DateObject
        ) {
            // Arguments are positional, so their order must match the LikeFollow.ProfileImage
            // constructor: publicKey first, then image number, mask flag, file name and update
            // time.
            fun toEntity(publicKey: String) = LikeFollow.ProfileImage(
                publicKey, imageNumber, isMask, fileName, updatedAt
            )
        }
    }
}
