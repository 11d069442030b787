/*
 * Moshi model of one talk entry as parsed from JSON. toRecord turns it into the local record: a
 * TalkData row plus one profile image row per entry in profile_images. Each image row is tied to
 * the entry by its public_key.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.mqtt.data.DateObject
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkData
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk as TalkRecord

data class Talk(
    @Json(name = "name")
    val name: String,
    @Json(name = "thumbnail")
    val thumbnail: Int,
    @Json(name = "profile_images")
    val profileImages: List<TalkProfileImage>,
    @Json(name = "country")
    val country: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "weight")
    val weight: Int,
    @Json(name = "age")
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
    val howlingType: Int,
    @Json(name = "date")
    val date: Long,
    @Json(name = "message_count")
    val messageCount: Int,
    ) {
    fun toRecord(): TalkRecord {
        // The record's loginDate is filled from the DateObject parsed from login_at. The Long
        // field read from login_date is not used here.
        val talk = TalkData(
            publicKey = publicKey,
            name = name,
            thumbnail = thumbnail,
            height = height,
            weight = weight,
            age = age,
            country = country,
            isFavoriteFollower = isFavoriteFollower,
            isBreedingFollower = isBreedingFollower,
            loginDate = loginAt,
            date = date,
            messageCount = messageCount,
            howlingType = howlingType
        )
        // The image JSON carries no owner key, so this entry's publicKey is passed in to link each
        // image row to the talk. An empty profile_images list gives an empty list.
        val talkProfileImages = profileImages.map { it.toRecord(publicKey) }
        // TalkRecord is the data-layer Talk class, imported under an alias because this class has
        // the same name.
        return TalkRecord(
            talk,
            talkProfileImages
        )
    }
}
