package jp.co.bravoro.alligatorxx.modules.shop.shops.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Holds whether the shops list still shows its warning mask; the flag lives in the preferences
 * DataStore like the other shops notices.
 */
class ShopsWarningMaskRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * An absent key reads as true, so the mask shows until the user accepts it.
     */
    suspend fun getIsShopsWarningMaskVisible(): Flow<Boolean> {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                preferences[booleanPreferencesKey("is_shops_warning_mask_visible")] ?: true
            }
        }
    }

    suspend fun setIsShopsWarningMaskVisible(value: Boolean): Preferences {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey("is_shops_warning_mask_visible")] = value
            }
        }
    }
}
