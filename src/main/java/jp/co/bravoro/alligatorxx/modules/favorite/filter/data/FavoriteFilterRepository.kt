/*
 * Reads and edits the favorite list filter kept inside the UserPreferences DataStore: listFilter
 * streams the current filter, and each setter rewrites one field of it while copying the other
 * fields and preferences unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.data

import androidx.datastore.core.DataStore
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class FavoriteFilterRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>,
) {

    /**
     * Every emission of the whole UserPreferences is mapped without de-duplication, so collectors
     * may receive an identical filter again after an unrelated preference is saved.
     */
    val listFilter: Flow<ListFilter> = dataStore.data.map { it.favoriteListFilter }

    suspend fun setEnabled(enabled: Boolean): UserPreferences {
        // updateData applies the transform to the latest stored value and serializes updates, so
        // two setters called concurrently do not overwrite each other's field; the returned value
        // is the saved preferences.
        return dataStore.updateData { it.copy(favoriteListFilter = it.favoriteListFilter.copy(isEnabled = enabled)) }
    }

    suspend fun setKeywordEnabled(enabled: Boolean): UserPreferences {
        return dataStore.updateData { it.copy(favoriteListFilter = it.favoriteListFilter.copy(isKeywordEnabled = enabled)) }
    }

    suspend fun setKeyword(keyword: String): UserPreferences {
        return dataStore.updateData { it.copy(favoriteListFilter = it.favoriteListFilter.copy(keyword = keyword)) }
    }

    suspend fun setSortEnabled(enabled: Boolean): UserPreferences {
        return dataStore.updateData { it.copy(favoriteListFilter = it.favoriteListFilter.copy(isSortEnabled = enabled)) }
    }

    suspend fun setSort(sort: ListFilter.Sort): UserPreferences {
        return dataStore.updateData { it.copy(favoriteListFilter = it.favoriteListFilter.copy(sort = sort)) }
    }
}
