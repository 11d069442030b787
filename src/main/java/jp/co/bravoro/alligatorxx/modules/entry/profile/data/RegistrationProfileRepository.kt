/*
 * Reads and writes the registration profile and the current registration step in the User store,
 * switching to the IO dispatcher for each access. get rebuilds a Profile from stored values, using
 * the same defaults Profile declares. save and saveRegistrationStep set fields and then call
 * User.save.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.data

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationProfileRepository() {

    suspend fun get(): Profile {
        return withContext(Dispatchers.IO) {
            // country, race and language are stored as ints and mapped back through each type's
            // find.
            Profile(
                unit = User.getInt("unit", 0),
                username = User.getString("name"),
                height = User.getInt("height", 170),
                weight = User.getInt("weight", 60),
                age = User.getInt("age", 25),
                country = Country.find(User.getInt("country")),
                race = Race.find(User.getInt("race")),
                language = Language.find(User.getInt("language"))
            )
        }
    }

    suspend fun save(profile: Profile) {
        withContext(Dispatchers.IO) {
            // unit is read in get but not written here, so it keeps whatever value the store
            // already holds.
            User.setString("name", profile.username)
            User.setInt("height", profile.height)
            User.setInt("weight", profile.weight)
            User.setInt("age", profile.age)
            User.setInt("country", profile.country.value)
            User.setInt("race", profile.race.value)
            User.setInt("language", profile.language.value)
            // Calling User.save once after all the setters persists the fields together.
            User.save()
        }
    }

    suspend fun getRegistrationStep(): Int {
        return withContext(Dispatchers.IO) {
            // Gives 0 when no step has been stored.
            User.getInt("regist_step", 0)
        }
    }

    suspend fun saveRegistrationStep(registrationStep: Int) {
        withContext(Dispatchers.IO) {
            User.setInt("regist_step", registrationStep)
            User.save()
        }
    }
}
