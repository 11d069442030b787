/*
 * Moves the favorite list's five flat filter fields of UserPreferences into a single ListFilter
 * stored as favoriteListFilter. shouldMigrate returns true as soon as one field differs from its
 * default, such as a non-empty keyword or a sort other than Sort.NEAR.value. migrate copies the
 * values across and clears the flat fields back to those defaults. Once DataStore has saved the
 * result, cleanUp removes the old favorite_filter keys through User.remove.
 */
package jp.co.bravoro.alligatorxx.datastore.proto.migrations

import androidx.datastore.core.DataMigration

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter.Sort

class FavoriteListFilterMigration : DataMigration<UserPreferences> {
    override suspend fun shouldMigrate(currentData: UserPreferences) = currentData.favoriteFilterEnabled ||
        currentData.favoriteFilterKeywordEnabled ||
        currentData.favoriteFilterKeyword.isNotEmpty() ||
        currentData.favoriteFilterSortEnabled ||
        currentData.favoriteFilterSort != Sort.NEAR.value

    override suspend fun migrate(currentData: UserPreferences): UserPreferences {
        val filter = ListFilter(
            currentData.favoriteFilterEnabled,
            currentData.favoriteFilterKeywordEnabled,
            currentData.favoriteFilterKeyword,
            currentData.favoriteFilterSortEnabled,
            Sort.find(currentData.favoriteFilterSort)
        )

        // Clearing the flat fields to exactly the defaults checked above makes shouldMigrate false
        // on the next start. Without this, favoriteListFilter would be rebuilt from the old fields
        // every time.
        return currentData.copy(
            favoriteFilterEnabled = false,
            favoriteFilterKeywordEnabled = false,
            favoriteFilterKeyword = "",
            favoriteFilterSortEnabled = false,
            favoriteFilterSort = Sort.NEAR.value,
            favoriteListFilter = filter
        )
    }

    override suspend fun cleanUp() {
        User.remove("favorite_filter_enabled")
        User.remove("favorite_filter_keyword_enabled")
        User.remove("favorite_filter_keyword")
        User.remove("favorite_filter_sort_enabled")
        User.remove("favorite_filter_sort")
    }
}
