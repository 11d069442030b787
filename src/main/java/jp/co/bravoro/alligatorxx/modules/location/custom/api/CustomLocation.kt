/*
 * Moshi model for one location entry from the API. toRecord turns it into the data-layer
 * CustomLocation, which pairs a CustomLocationData with that entry's profile image records.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationData
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation as CustomLocationRecord

data class CustomLocation(
    @Json(name = "public_key") var publicKey: String,
    var thumbnail: Int,
    @Json(name = "profile_images") var profileImages: List<CustomLocationProfileImage>,
    @Json(name = "login_date") var loginDate: Long,
    @Json(name = "login_at") var loginAt: LoginAt,
    var distance: Int,
    @Json(name = "is_favorite_follower") var isFavoriteFollower: Int,
    @Json(name = "is_breeding_follower") var isBreedingFollower: Int,
    @Json(name = "howling_type") var howlingType: Int
) {
    /**
     * Integer flags become true only when equal to 1, so 0, 2 or -1 all map to false; loginAt is
     * not carried into the record.
     */
    fun toRecord(): CustomLocationRecord {
        val locationData = CustomLocationData(
            publicKey = publicKey,
            thumbnail = thumbnail,
            loginDate = loginDate,
            distance = distance,
            isFavoriteFollower = isFavoriteFollower == 1,
            isBreedingFollower = isBreedingFollower == 1,
            howlingType = howlingType
        )

        // Each image record is stamped with this entry's publicKey, since the image JSON has no
        // key of its own.
        val profileImagesData = profileImages.map { it.toRecord(publicKey) }

        return CustomLocationRecord(
            locationData,
            profileImagesData
        )
    }
}
