/*
 * Holds the profile values that ProfileSettingApiService serializes into the setting form field.
 * Moshi's reflective Kotlin adapter skips the @Transient properties, so attribute, breeder, their
 * levels and email are not written to the JSON. @Json gives username, hobbies, relationships and x
 * the server's key names.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.data

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

/**
 * Every property has a default, so an empty instance can be built; Moshi's Kotlin adapter also
 * rejects transient constructor parameters that have no default.
 */
data class ProfileSetting (
    @Transient
    val attribute: Monster = Monster.EGG,
    @Transient
    val attributeLevel: Int = 0,
    @Transient
    val breeder: Monster = Monster.EGG,
    @Transient
    val breederLevel: Int = 0,
    @Json(name = "name")
    var username: String = "",
    var height: Int = 170,
    var weight: Int = 60,
    var age: Int = 25,
    var country: Country = Country.OTHER_COUNTRIES,
    var territory: String = "",
    var race: Race = Race.OTHER,
    var language: Language = Language.JAPANESE,
    var position: Position = Position.SECRET,
    @Json(name = "hobby")
    var hobbies: List<Hobby> = listOf(),
    var personal: String = "",
    @Json(name = "wanted")
    var relationships: List<Relationship> = listOf(),
    @Json(name = "twitter")
    var x: String = "",
    var line: String = "",
    var instagram: String = "",
    var facebook: String = "",
    @Transient
    var email: String = "",
    var password: String = "",
)
