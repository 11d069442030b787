/*
 * Describes the JSON body of a location search, parsed by Moshi with generated adapters, and
 * converts it into LocationSearchUser entities for the rest of the module. Each Data entry becomes
 * one user. Each of its profile images is stamped with the owner's public key on the way. loginAt
 * is parsed but left out of the entity.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class LocationSearchResponse (
    val data: List<Data>,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "public_key") val publicKey: String,
    val thumbnail: Int,
        @Json(name = "profile_images")
    val profileImages: List<ProfileImage>,
        @Json(name = "login_date")
    val loginDate: DateObject,
        @Json(name = "login_at")
    val loginAt: DateObject,
    val distance: Int,
        @Json(name = "is_favorite_follower")
    val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower")
    val isBreedingFollower: Boolean,
        @Json(name = "howling_type")
        val howlingType: Int,
    ) {
        @JsonClass(generateAdapter = true)
        data class ProfileImage(
            @Json(name = "image_number") val imageNumber: Int,
            @Json(name = "mask") val isMask: Boolean,
            @Json(name = "file_name") val fileName: String,
            @Json(name = "updated_at") val updatedAt: DateObject,
        ) {
            /**
             * The public key is passed in from the enclosing Data, since the image object in the
             * JSON carries none.
             */
            fun toEntity(publicKey: String) = LocationSearchUser.ProfileImage(
                publicKey = publicKey,
                imageNumber = imageNumber,
                isMask = isMask,
                fileName = fileName,
                updatedAt = updatedAt,
            )
        }

        /**
         * For example, a Data with two profile images yields one LocationSearchUser with two
         * profile images, both tagged with that Data's publicKey.
         */
        fun toEntity() =
            LocationSearchUser(
                data = LocationSearchUser.Data(
                    publicKey = publicKey,
                    thumbnail = thumbnail,
                    loginDate = loginDate,
                    distance = distance,
                    isFavoriteFollower = isFavoriteFollower,
                    isBreedingFollower = isBreedingFollower,
                    howlingType = howlingType,
                ),
                profileImages = profileImages.map { it.toEntity(publicKey) },
            )
    }
    /**
     * Keeps the order of the data array. An empty array gives an empty list.
     */
    fun toEntity() = data.map { it.toEntity() }
}
