/*
 * Moves the shop warning flag from the legacy User store into the preferences DataStore when the
 * DataStore first loads. DataStore calls shouldMigrate, then migrate to copy the value, then
 * cleanUp to delete the old entry so later loads skip the migration.
 */
package jp.co.bravoro.alligatorxx.datastore.preferences.migrations

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import jp.co.bravoro.alligatorxx.common.User

class ShopsWarningMaskMigration : DataMigration<Preferences> {

    /**
     * A value already present in DataStore is never overwritten; otherwise migration runs only if
     * the old entry exists.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean = if (currentData.contains(isShopsWarningMaskVisible)) {
        false
    } else {
        User.has(IS_ACCEPT_SHOP_VIEW)
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        // The old value is copied unchanged into the visibility key, and true is the fallback
        // passed to getBoolean.
        val isVisible = User.getBoolean(IS_ACCEPT_SHOP_VIEW, true)
        return currentData.toMutablePreferences().apply {
            set(isShopsWarningMaskVisible, isVisible)
        }
    }

    override suspend fun cleanUp() {
        // Runs after the migrated data is written; save persists the removal.
        User.remove(IS_ACCEPT_SHOP_VIEW)
        User.save()
    }

    private val isShopsWarningMaskVisible = booleanPreferencesKey("is_shops_warning_mask_visible")

    companion object {
        private const val IS_ACCEPT_SHOP_VIEW = "is_accept_shop_view"
    }
}
