/*
 * Models the Moshi-parsed body of the location spot request and converts it into data-layer
 * records. JSON keys map onto each spot's and image's properties through the Json annotations.
 * LocationSpot.toRecord splits a spot into a LocationSpotRecord.Data and the spot's list of
 * profile image records. It copies the spot's publicKey into every image record, so each image can
 * be tied back to its spot.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot as LocationSpotRecord
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class LocationSpotGetResponse(val data : List<LocationSpot>) {
    /**
     * Keeps response order with one record per spot; an empty data list gives an empty result.
     */
    fun toRecord() = data.map { it.toRecord() }

    data class LocationSpot(
        @Json(name = "public_key") val publicKey : String,
        val thumbnail : Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage>,
        @Json(name = "login_date") val loginDate: Long,
        @Json(name = "login_at") val loginAt : DateObject,
        val distance : Int,
        @Json(name = "is_favorite_follower") val isFavoriteFollower : Int,
        @Json(name = "is_breeding_follower") val isBreedingFollower : Int,
        @Json(name = "howling_type") val howlingType : Int,
    ) {
        fun toRecord() = LocationSpotRecord(
            LocationSpotRecord.Data(
                publicKey = publicKey,
                thumbnail = thumbnail,
                loginDate = loginDate,
                distance = distance,
                isFavoriteFollower = isFavoriteFollower == 1,
                isBreedingFollower = isBreedingFollower == 1,
                howlingType = howlingType,
            ),
            profileImages.map { it.toRecord(publicKey) }
        )
    }

    class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "mask") val isMask: Boolean,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt : DateObject,
    ) {
        fun toRecord(publicKey: String) = LocationSpotRecord.ProfileImage(
            publicKey = publicKey,
            imageNumber = imageNumber,
            isMask = isMask,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
