/*
 * Thin layer over the database's MatchDao. It splits MatchUser objects into data rows and image
 * rows for saving, and it reads the unevaluated count once instead of observing it.
 */
package jp.co.bravoro.alligatorxx.modules.match.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import kotlinx.coroutines.flow.first

class MatchRepository @Inject constructor(
        private val database: Database
) {
    suspend fun save(matchUsers: List<MatchUser>) {
        database.matchDao.save(matchUsers.map { it.data })
        // All users' images are flattened into one list so they go in as a single insert.
        database.matchDao.saveProfileImages(matchUsers.flatMap { it.profileImages })
    }

    suspend fun delete() = database.matchDao.delete()

    suspend fun deleteEvaluated() = database.matchDao.deleteEvaluated()

    suspend fun getNope(): List<MatchUser> = database.matchDao.getNope()

    /**
     * first() takes the current count and stops collecting, so the call returns instead of waiting
     * for updates.
     */
    suspend fun getCount(): Int = database.matchDao.count().first()
}
