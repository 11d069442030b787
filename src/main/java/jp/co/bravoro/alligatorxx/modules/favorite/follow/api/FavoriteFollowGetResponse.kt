/*
 * Holds the Moshi-parsed reply to a favorite-follow fetch and turns it into FavoriteFollow
 * entities. Each JSON record in data becomes one FavoriteFollow built from the record's fields and
 * its profile images. Every image is tagged with the record's public key so it stays tied to its
 * owner.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class FavoriteFollowGetResponse(
        val result: Int,
        val data: List<Data>,
        val count: Int? = null,
) {
        /**
         * This is a computed getter, so every read maps the whole data list again and returns a
         * new list; keep a local copy if you use it more than once.
         */
        val favoriteFollows: List<FavoriteFollow> get() = data.map { it.toEntity() }
        data class Data(
                @Json(name = "public_key") val publicKey: String,
                val name: String,
                val country: Country,
                val height: Int,
                val weight: Int,
                val age: Int,
                val thumbnail: Int,
                @Json(name = "profile_images") val profileImages: List<ProfileImage> = emptyList(),
                @Json(name = "login_at") val loginAt: DateObject,
                @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
                @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
                @Json(name = "howling_type") val howlingType: HowlingType,
                val date: DateObject,
        ) {
                /**
                 * The first field of FavoriteFollow.Data gets the literal 0, not a value from the
                 * response. profileImages is mapped separately with this record's publicKey, so a
                 * record with no images yields an empty image list.
                 */
                fun toEntity() = FavoriteFollow(
                        FavoriteFollow.Data(
                                0,
                                publicKey,
                                name,
                                country,
                                height,
                                weight,
                                age,
                                thumbnail,
                                loginAt,
                                isFavoriteFollower,
                                isBreedingFollower,
                                howlingType,
                                date
                        ),
                        profileImages.map {it.toEntity(publicKey)}
                )

                /**
                 * If image_number, mask or file_name are absent from the JSON, the Kotlin defaults
                 * are used. updated_at has no default, so it must be present in every image.
                 */
                data class ProfileImage(
                        @Json(name = "image_number") val imageNumber: Int = 1,
                        @Json(name = "mask") val isMask: Boolean = false,
                        @Json(name = "file_name") val fileName: String = "",
                        @Json(name = "updated_at") val updatedAt: DateObject,
                ) {
                        // publicKey comes from the enclosing record, because the image JSON
                        // carries no owner key of its own.
                        fun toEntity(publicKey: String) = FavoriteFollow.ProfileImage(
                                publicKey, imageNumber, isMask, fileName, updatedAt
                        )
                }
        }
}
