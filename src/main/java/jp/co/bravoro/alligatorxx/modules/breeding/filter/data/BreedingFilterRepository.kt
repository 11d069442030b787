/*
 * Persists the breeding list's filter settings inside the stored UserPreferences. listFilter is
 * the read side. Each setter changes one field of breedingListFilter through DataStore's atomic
 * read-modify-write updateData, keeping all other fields, and returns the preferences as written.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.data

import androidx.datastore.core.DataStore
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BreedingFilterRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>
) {
    /**
     * Re-emits on every store update, including updates to unrelated preference fields, so
     * collectors may receive an unchanged filter.
     */
    val listFilter: Flow<ListFilter> = dataStore.data.map { it.breedingListFilter }

    suspend fun setEnabled(enabled: Boolean): UserPreferences {
        // Copying from the transform's `it`, not from a cached value, keeps concurrent writes to
        // other fields from being overwritten.
        return dataStore.updateData { it.copy(
            breedingListFilter = it.breedingListFilter.copy(isEnabled = enabled)
        ) }
    }

    suspend fun setKeywordEnabled(enabled: Boolean): UserPreferences {
        return dataStore.updateData { it.copy(
            breedingListFilter = it.breedingListFilter.copy(isKeywordEnabled = enabled)
        ) }
    }

    suspend fun setKeyword(keyword: String): UserPreferences {
        return dataStore.updateData { it.copy(
            breedingListFilter = it.breedingListFilter.copy(keyword = keyword)
        ) }
    }

    suspend fun setSortEnabled(enabled: Boolean): UserPreferences {
        return dataStore.updateData { it.copy(
            breedingListFilter = it.breedingListFilter.copy(isSortEnabled = enabled)
        ) }
    }

    suspend fun setSort(sort: ListFilter.Sort): UserPreferences {
        return dataStore.updateData { it.copy(
            breedingListFilter = it.breedingListFilter.copy(sort = sort)
        ) }
    }
}
