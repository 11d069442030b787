/*
 * Models the JSON reply to an album request and turns it into the app's AlbumFollow entity.
 * Converting starts at the outer toEntity and passes down to the nested Data. Data copies its own
 * fields into AlbumFollow.Data and maps each ProfileImage into AlbumFollow.ProfileImage. Each
 * image gets the owner's public key from Data, because an image entry in the JSON has no key of
 * its own.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

@JsonClass(generateAdapter = true)
data class AlbumRequestResponse (
    val result: Int,
    val data: Data
){
    /**
     * Builds the entity from data alone, so the result code is not kept in it.
     */
    fun toEntity(): AlbumFollow{
        return data.toEntity()
    }

    data class Data(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage> = emptyList(),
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
        ){
        fun toEntity(): AlbumFollow{
            val data = AlbumFollow.Data(
                publicKey = publicKey, name = name, thumbnail = thumbnail, country = country,
                height = height, weight = weight, age = age, loginAt = loginAt,
                isFavoriteFollower = isFavoriteFollower, isBreedingFollower = isBreedingFollower,
                howlingType = howlingType, state = state, createdAt = createdAt, updatedAt = updatedAt
            )
            // Every image gets the same publicKey, which ties it to its owner; the list keeps the
            // order of profileImages, and an empty profileImages gives an AlbumFollow with no
            // images.
            val list = profileImages.map { it.toEntity(publicKey) }
            return AlbumFollow(data, list)
        }
    }

    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int = 0,
        @Json(name = "mask") val isMask: Boolean,
        @Json(name = "file_name") val fileName: String = "",
        @Json(name = "updated_at") val updatedAt: DateObject
        ){
        fun toEntity(publicKey: String): AlbumFollow.ProfileImage{
            return AlbumFollow.ProfileImage(
                publicKey = publicKey, imageNumber = imageNumber, isMask = isMask,
                fileName = fileName, updatedAt = updatedAt
            )
        }
    }
}
