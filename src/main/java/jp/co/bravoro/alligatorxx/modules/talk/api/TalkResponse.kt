/*
 * Holds a talk-partner payload parsed by Moshi and turns it into a Talk record. The @Json
 * annotations map snake_case keys onto properties, and unannotated properties must match their
 * JSON key by name. Data.toRecord copies the scalar fields into Talk.Data and converts each nested
 * image through ProfileImage.toRecord, passing its own publicKey so every image record carries its
 * owner's key.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk

/**
 * The top-level profileImage is separate from data.profileImages, and toRecord never reads it.
 */
data class TalkResponse(
    val data: Data,
    val profileImage: ProfileImage
){
    data class Data(
        val name: String,
        val thumbnail: Int,
        @Json(name = "profile_images")
        val profileImages: List<ProfileImage>,
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        @Json(name = "public_key")
        val publicKey: String,
        @Json(name = "login_date")
        val loginDate: Long,
        @Json(name = "login_at")
        val loginAt: DateObject,
        @Json(name = "is_favorite_follower")
        val isFavoriteFollower: Boolean,
        @Json(name = "is_breeding_follower")
        val isBreedingFollower: Boolean,
        @Json(name = "howling_type")
        val howlingType: HowlingType,
        val date: Long,
        @Json(name = "message_count")
        val messageCount: Int,
        @Json(name = "pinned_at")
        val pinnedAt: DateObject?
    ){
        /**
         * Copies field for field, but loginDate is left out of Talk.Data, and the images go into
         * Talk's second argument instead.
         */
        fun toRecord(): Talk {
            val talk = Talk.Data(
                publicKey = publicKey,
                name = name,
                thumbnail = thumbnail,
                isFavoriteFollower = isFavoriteFollower,
                isBreedingFollower = isBreedingFollower,
                loginAt = loginAt,
                date = date,
                messageCount = messageCount,
                country = country,
                howlingType = howlingType,
                height = height,
                weight = weight,
                age = age,
                pinnedAt = pinnedAt
            )
            // Images keep the order of the JSON list, and an empty list yields a Talk with no
            // images.
            val profileImages = profileImages.map {
                it.toRecord(publicKey)
            }
            return Talk(talk, profileImages)
        }
    }

    data class ProfileImage(
        @Json(name = "image_number")
        val imageNumber: Int,
        val mask: Boolean,
        @Json(name = "file_name")
        val fileName: String,
        @Json(name = "updated_at")
        val updatedAt: Long,
    ) {
        /**
         * The image JSON has no owner key, so the caller must supply it, as Data.toRecord does
         * with its publicKey.
         */
        fun toRecord(publicKey: String): Talk.ProfileImage {
            return Talk.ProfileImage(
                publicKey = publicKey,
                imageNumber = imageNumber,
                mask = mask,
                fileName = fileName,
                updatedAt = updatedAt,
            )
        }
    }
}
