/*
 * Reads and writes the user's profile settings in the User store, always on the IO dispatcher so
 * callers can suspend without blocking the main thread. get builds a ProfileSetting from stored
 * keys. It turns stored numbers back into Monster, Country, Race, Language and Position through
 * find, and stored arrays into hobby and relationship lists through parse. save writes each field
 * back under the same keys, then calls User.save. The two methods must keep key names and formats
 * in step, or saved values will not load back.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSettingRepository @Inject constructor() {

    /**
     * Missing numeric keys fall back to the defaults given here, so a user who never set height,
     * weight or age reads as 170, 60 and 25.
     */
    suspend fun get(): ProfileSetting = withContext(Dispatchers.IO) {
        ProfileSetting(
            Monster.find(User.getInt("attribute")),
            User.getInt("attribute_level", 0),
            Monster.find(User.getInt("breeder")),
            User.getInt("breeder_level", 0),

            User.getString("name"),
            User.getInt("height", 170),
            User.getInt("weight", 60),
            User.getInt("age", 25),

            Country.find(User.getInt("country")),
            User.getString("territory"),
            Race.find(User.getInt("race")),
            Language.find(User.getInt("language")),
            Position.find(User.getInt("position")),

            Hobby.parse(User.getArray("hobby").toString()),

            User.getString("personal"),

            Relationship.parse(User.getArray("wanted").toString()),

            User.getString("twitter"),
            User.getString("line"),
            User.getString("instagram"),
            User.getString("facebook")
        )
    }

    suspend fun save(profileSetting: ProfileSetting) {
        withContext(Dispatchers.IO) {
            // Each enum-like field is stored as its numeric code (type or value), the same number
            // find takes back in get.
            User.setInt("attribute", profileSetting.attribute.type)
            User.setInt("attribute_level", profileSetting.attributeLevel)
            User.setInt("breeder", profileSetting.breeder.type)
            User.setInt("breeder_level", profileSetting.breederLevel)

            User.setString("name", profileSetting.username)
            User.setInt("height", profileSetting.height)
            User.setInt("weight", profileSetting.weight)
            User.setInt("age", profileSetting.age)
            User.setInt("country", profileSetting.country.value)
            User.setString("territory", profileSetting.territory)
            User.setInt("race", profileSetting.race.value)
            User.setInt("language", profileSetting.language.value)
            User.setInt("position", profileSetting.position.value)

            // The list is written as a JSON array, and get reads it back by parsing that array's
            // string form.
            User.setArray("hobby", Hobby.toJson(profileSetting.hobbies))

            User.setString("personal", profileSetting.personal)

            // The relationships go under the "wanted" key, which get reads the same way.
            User.setArray("wanted", Relationship.toJson(profileSetting.relationships))

            // The x field is stored under the "twitter" key.
            User.setString("twitter", profileSetting.x)
            User.setString("line", profileSetting.line)
            User.setString("instagram", profileSetting.instagram)
            User.setString("facebook", profileSetting.facebook)
            // Called last, after every setter, so the save includes all updated fields.
            User.save()
        }
    }
}
