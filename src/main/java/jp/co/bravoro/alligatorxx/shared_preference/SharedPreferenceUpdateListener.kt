package jp.co.bravoro.alligatorxx.shared_preference

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences

/**
 * Told by User when its stored preferences change (with the new values decoded) or are cleared.
 */
interface SharedPreferenceUpdateListener {
    fun onChanged(userPreferences: UserPreferences)

    fun onCleared()
}
