/*
 * Persists one temporary email string for the password-change flow in a Preferences DataStore, all
 * three methods sharing the key "password_change_temp_email". Reads come back as a Flow, while
 * writes and removal go through edit and return the updated Preferences snapshot.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PasswordChangeRepository @Inject constructor(private val dataStore: DataStore<Preferences>) {

    /**
     * The Flow re-emits on every change to the store, so collectors see later set and remove
     * calls; an absent key maps to "".
     */
    suspend fun getTempEmail():Flow<String> {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { prefs -> prefs[stringPreferencesKey("password_change_temp_email")].orEmpty() }

        }
    }
    suspend fun setTempEmail(value:String):Preferences {
        return withContext(Dispatchers.IO) {
            dataStore.edit { prefs ->
                prefs[stringPreferencesKey("password_change_temp_email")] = value
            }
        }
    }
    /**
     * Removing a key that is not stored leaves the data unchanged, and getTempEmail then emits "".
     */
    suspend fun removeTempEmail():Preferences {
        return withContext(Dispatchers.IO) {
            dataStore.edit { pref ->
                pref.remove(stringPreferencesKey("password_change_temp_email"))
            }
        }
    }
}
