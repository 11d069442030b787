/*
 * Moves the breeding list's five flat filter fields of UserPreferences into one ListFilter as a
 * DataStore migration. shouldMigrate returns true when any flat field differs from its default of
 * false, an empty keyword or Sort.NEAR.value. migrate then packs those fields into
 * breedingListFilter and writes the same defaults back into them. DataStore calls cleanUp after
 * the migrated data is saved, and cleanUp removes the matching old keys through User.remove.
 */
package jp.co.bravoro.alligatorxx.datastore.proto.migrations

import androidx.datastore.core.DataMigration

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter.Sort

class BreedingListFilterMigration : DataMigration<UserPreferences> {
    override suspend fun shouldMigrate(currentData: UserPreferences) = currentData.breedingFilterEnabled ||
        currentData.breedingFilterKeywordEnabled ||
        currentData.breedingFilterKeyword.isNotEmpty() ||
        currentData.breedingFilterSortEnabled ||
        currentData.breedingFilterSort != Sort.NEAR.value

    override suspend fun migrate(currentData: UserPreferences): UserPreferences {
        val filter = ListFilter(
            currentData.breedingFilterEnabled,
            currentData.breedingFilterKeywordEnabled,
            currentData.breedingFilterKeyword,
            currentData.breedingFilterSortEnabled,
            Sort.find(currentData.breedingFilterSort)
        )

        // The reset values must equal the defaults tested in shouldMigrate. Otherwise that check
        // stays true, and each later run rebuilds breedingListFilter from the stale flat fields.
        return currentData.copy(
            breedingFilterEnabled = false,
            breedingFilterKeywordEnabled = false,
            breedingFilterKeyword = "",
            breedingFilterSortEnabled = false,
            breedingFilterSort = Sort.NEAR.value,
            breedingListFilter = filter
        )
    }

    override suspend fun cleanUp() {
        User.remove("breeding_filter_enabled")
        User.remove("breeding_filter_keyword_enabled")
        User.remove("breeding_filter_keyword")
        User.remove("breeding_filter_sort_enabled")
        User.remove("breeding_filter_sort")
    }
}
