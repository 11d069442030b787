/*
 * Saves match histories through matchHistoryDao as their data rows plus their flattened profile
 * images, and clears them all on delete.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class MatchHistoryRepository @Inject constructor(
    private val database: Database,
) {
    suspend fun save(matchHistories: List<MatchHistory>) {
        database.matchHistoryDao.save(matchHistories.map { it.data })
        database.matchHistoryDao.saveProfileImages(matchHistories.flatMap { it.profileImages })
    }

    /**
     * Wraps a single item in a list so it takes the same two-step save.
     */
    suspend fun save(matchHistory: MatchHistory) {
        save(listOf(matchHistory))
    }

    suspend fun delete() {
        database.matchHistoryDao.deleteAll()
    }
}
