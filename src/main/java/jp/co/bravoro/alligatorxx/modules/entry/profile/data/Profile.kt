/*
 * Holds the profile entered during registration. Its defaults give a new user height 170, weight
 * 60 and age 25.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.data

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race

/**
 * username is written under the JSON key name, the same key the repository uses in User.
 */
data class Profile(
    val unit: Int = 0,
    @Json(name = "name") val username: String = "",
    val height: Int = 170,
    val weight: Int = 60,
    val age: Int = 25,
    val country: Country = Country.OTHER_COUNTRIES,
    val race: Race = Race.OTHER,
    val language: Language = Language.JAPANESE,
)
