/*
 * Decodes the follower list response and turns it into AlbumFollower entities. The top-level
 * toEntity maps each Data row in order. Each row builds an AlbumFollower.Data from its scalar
 * fields and pairs it with its converted profile images. The row's public key is passed down to
 * the images because the image objects carry none of their own.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

@JsonClass(generateAdapter = true)
data class AlbumFollowerGetResponse (val result: Int, val data: List<Data>){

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
        fun toEntity(): AlbumFollower {
            // The entity's first constructor parameter keeps its default value
            return AlbumFollower.Data(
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
            ).let {
                // Inside map, it is each ProfileImage, shadowing the outer it that holds the built
                // Data, and every image is stamped with this row's publicKey.
                AlbumFollower(it, profileImages.map { it.toEntity(publicKey) })
            }
        }
    }


    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int = 0,
        @Json(name = "mask") val isMask: Boolean,
        @Json(name = "file_name") val fileName: String = "",
        @Json(name = "updated_at") val updatedAt: DateObject
    ) {

        /**
         * publicKey comes from the enclosing Data row and links each image entity to its owner.
         */
        fun toEntity(publicKey: String): AlbumFollower.ProfileImage {
            // The entity's first constructor parameter keeps its default value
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
     * Keeps the server's order and yields an empty list when data is empty.
     */
    fun toEntity(): List<AlbumFollower> {
        return data.map { it.toEntity() }
    }

}
