/*
 * Gives the app access to stored suggest keywords by passing each call straight to the DAO on the
 * injected Database.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class LocationSearchSuggestRepository @Inject constructor(
    private val database: Database
) {
    /**
     * Collectors see changes made through save and delete.
     */
    fun get(): Flow<List<LocationSearchSuggestKeyword>> =
        database.locationSearchSuggestKeywordDao.get()

    /**
     * Saving does not clear the table, so rows with generated ids are added to those already
     * stored.
     */
    suspend fun save(locationSearchSuggestKeywords: List<LocationSearchSuggestKeyword>) {
        database.locationSearchSuggestKeywordDao.save(locationSearchSuggestKeywords)
    }

    suspend fun delete() {
        database.locationSearchSuggestKeywordDao.deleteAll()
    }
}
