/*
 * Models a Moshi-decoded breeding-follower response and turns it into domain entities. Each Data
 * row becomes a BreedingFollower whose core fields are copied one to one. Its profile images
 * become entities stamped with the row's public key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class BreedingFollowerGetResponse(
    val result: Int,
    val data: List<Data>,
    val count: Int? = null,
) {
    /**
     * Recomputed on every read: each access maps the whole data list again and builds new
     * entities, so callers that reuse the result should keep it.
     */
    val breedingFollowers: List<BreedingFollower>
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
        fun toEntity(): BreedingFollower =
            BreedingFollower(
                data = BreedingFollower.Data(
                    publicKey = this.publicKey ,
                    thumbnail = this.thumbnail,
                    loginAt = this.loginAt,
                    isFavoriteFollower = this.isFavoriteFollower,
                    isBreedingFollower = this.isBreedingFollower,
                    howlingType = this.howlingType,
                    distance = this.distance
                ),
                profileImages = this.profileImages.map { it.toEntity(this.publicKey) },

            )

        data class ProfileImage(
            @Json(name = "image_number") val imageNumber: Int = 1,
            @Json(name = "mask") val isMask: Boolean = false,
            @Json(name = "file_name") val fileName: String = "",
            @Json(name = "updated_at") val updatedAt: DateObject,
        ) {
            fun toEntity(publicKey: String) = BreedingFollower.ProfileImage(
                publicKey = publicKey,
                imageNumber = imageNumber,
                isMask = isMask,
                fileName = fileName,
                updatedAt = updatedAt
            )
        }
    }
}
