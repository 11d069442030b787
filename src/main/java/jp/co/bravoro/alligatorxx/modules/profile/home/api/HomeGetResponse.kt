/*
 * Models a JSON response as Moshi-mapped Kotlin classes. HomeGetResponse holds an integer result
 * code and a nested Data object with profile details, social handles, howling state, counters and
 * recommended users. Data's @Json annotations bind each snake_case key to a property, and nested
 * types such as Monster, DateObject and Album are decoded by their own adapters.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.api.Album
import jp.co.bravoro.alligatorxx.modules.profile.api.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

/**
 * The result code is kept as a raw Int with no mapping here. Because data is non-nullable, Moshi's
 * Kotlin adapters reject a body where data is missing or null instead of yielding an empty object.
 */
data class HomeGetResponse(
    val result: Int,
    val data: Data
) {
    /**
     * Several keys are renamed: name becomes username, twitter becomes x, wanted becomes
     * relationships, and purity_percentage becomes purity. Only personal, territory and the four
     * social handles accept null. Under Moshi's Kotlin support, attributeLevelUp falls back to
     * false when attribute_level_change is absent, while any other non-null property that is
     * missing fails the parse.
     */
    data class Data(
        @Json(name = "public_key")
        val publicKey: String,
        @Json(name = "name")
        val username: String,
        @Json(name = "thumbnail")
        val thumbnail: Int,
        @Json(name = "profile_images")
        val profileImages: List<ProfileImage>,
        @Json(name = "height")
        val height: Int,
        @Json(name = "weight")
        val weight: Int,
        @Json(name = "age")
        val age: Int,
        @Json(name = "attribute")
        val attribute: Monster,
        @Json(name = "attribute_level")
        val attributeLevel: Int,
        @Json(name = "breeder")
        val breeder: Monster,
        @Json(name = "breeder_level")
        val breederLevel: Int,
        @Json(name = "country")
        val country: Country,
        @Json(name = "personal")
        val personal: String?,
        @Json(name = "position")
        val position: Position,
        @Json(name = "territory")
        val territory: String?,
        @Json(name = "race")
        val race: Race,
        @Json(name = "language")
        val language: Language,
        @Json(name = "hobby")
        val hobbies: List<Hobby>,
        @Json(name = "wanted")
        val relationships: List<Relationship>,
        @Json(name = "facebook")
        val facebook: String?,
        @Json(name = "twitter")
        val x: String?,
        @Json(name = "line")
        val line: String?,
        @Json(name = "instagram")
        val instagram: String?,
        @Json(name = "purity_percentage")
        val purity: Float,
        @Json(name = "public_breeding")
        val publicBreeding: PublicBreeding,
        @Json(name = "howling_type")
        val howlingType: HowlingType,
        @Json(name = "howling_message")
        val howlingMessage: String,
        @Json(name = "howling_ended_at")
        val howlingEndTime: DateObject,
        @Json(name = "login_at")
        val loginAt: DateObject,
        @Json(name = "recommend")
        val recommendUsers: List<RecommendUser>,
        @Json(name = "album")
        val album: Album,
        @Json(name = "howling_sensitivity")
        val howlingSensitivity: Boolean,
        @Json(name = "attribute_level_change")
        val attributeLevelUp: Boolean = false,
        @Json(name = "notification_count")
        val notificationCount: Int,
        @Json(name = "message_count")
        val messageCount: Int,
    )

}
