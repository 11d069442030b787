/*
 * Stores a temporary email in a Preferences DataStore under one key, which all three methods must
 * spell identically. The writers return the preferences after their edit, and the reader gives a
 * Flow that emits again on each change.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * アカウント変更リポジトリ
 */
class AccountChangeRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    suspend fun getTempEmail(): Flow<String> = withContext(Dispatchers.IO) {
        // Emits an empty string while the key is unset, for example after removeTempEmail; values
        // are read when the Flow is collected.
        dataStore.data.map { prefs ->
            prefs[stringPreferencesKey("account_change_temp_email")] ?: ""
        }
    }

    suspend fun setTempEmail(value: String): Preferences =
        withContext(Dispatchers.IO) {
            // edit applies the change atomically and returns the resulting snapshot.
            return@withContext dataStore.edit {
                it[stringPreferencesKey("account_change_temp_email")] = value
            }
        }

    suspend fun removeTempEmail(): Preferences =
        withContext(Dispatchers.IO) {
            return@withContext dataStore.edit {
                it.remove(stringPreferencesKey("account_change_temp_email"))
            }
        }
}
