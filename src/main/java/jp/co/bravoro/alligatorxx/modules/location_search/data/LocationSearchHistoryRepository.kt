/*
 * Wraps the history DAO so every save also trims old rows, letting callers read, add and delete
 * history without enforcing the limit themselves.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

class LocationSearchHistoryRepository @Inject constructor(
    private val database: Database
) {
    fun get(limit: Int) = database.locationSearchHistoryDao.get(limit)

    suspend fun save(query: String, date: DateObject, maxSaveNumber: Int) {
        database.locationSearchHistoryDao.save(LocationSearchHistory(keyword = query, date = date))
        // Runs after the insert so the new row counts toward maxSaveNumber; with a limit of 10 and
        // 10 rows stored, the eleventh save drops the oldest.
        database.locationSearchHistoryDao.deleteOldest(maxSaveNumber)
    }

    suspend fun delete(locationSearchHistory: LocationSearchHistory) {
        database.locationSearchHistoryDao.delete(locationSearchHistory)
    }

    suspend fun deleteAll() {
        database.locationSearchHistoryDao.deleteAll()
    }
}
