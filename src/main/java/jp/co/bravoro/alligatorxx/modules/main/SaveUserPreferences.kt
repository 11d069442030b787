package jp.co.bravoro.alligatorxx.modules.main

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences

suspend fun saveUserPreferences(activity: MainActivity, it: UserPreferences) {
    activity.userPreferencesRepository.saveUserPreferences(it)
}
