/*
 * Keeps three on/off flags for shop notices in a Preferences DataStore, with one getter and one
 * setter per flag. Each getter returns a flow that emits the flag whenever the stored preferences
 * change, and gives true while the key has never been written. Each setter writes through
 * DataStore.edit and returns the preferences after the write, which the matching flow then
 * re-emits.
 */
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

class ShopsNoticeRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Emits true until setIsShopPublicityVisible(false) has been stored, so a fresh install shows
     * the notice.
     */
    suspend fun getIsShopPublicityVisible(): Flow<Boolean> {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                preferences[booleanPreferencesKey("is_shop_publicity_visible")] ?: true
            }
        }
    }

    suspend fun setIsShopPublicityVisible(value: Boolean): Preferences {
        return withContext(Dispatchers.IO) {
            // edit applies the change as one atomic read-modify-write, and if the write fails it
            // throws, leaving the stored value unchanged.
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey("is_shop_publicity_visible")] = value
            }
        }
    }

    suspend fun getIsShopPickupNoticeVisible(): Flow<Boolean> {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                preferences[booleanPreferencesKey("is_shop_pickup_notice_visible")] ?: true
            }
        }
    }

    suspend fun setIsShopPickupNoticeVisible(value: Boolean): Preferences {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey("is_shop_pickup_notice_visible")] = value
            }
        }
    }

    suspend fun getIsShopCouponNoticeVisible(): Flow<Boolean> {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                preferences[booleanPreferencesKey("is_shop_coupon_notice_visible")] ?: true
            }
        }
    }

    suspend fun setIsShopCouponNoticeVisible(value: Boolean): Preferences {
        return withContext(Dispatchers.IO) {
            // If this key string is renamed without the one in getIsShopCouponNoticeVisible, that
            // getter falls back to true.
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey("is_shop_coupon_notice_visible")] = value
            }
        }
    }
}
