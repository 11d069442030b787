package jp.co.bravoro.alligatorxx.modules.main

suspend fun clearUserPreferences(activity: MainActivity) {
    activity.userPreferencesRepository.clear()
}
