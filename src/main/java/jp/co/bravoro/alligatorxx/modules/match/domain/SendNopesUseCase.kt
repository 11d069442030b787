/*
 * Sends the queued nopes to the match API and, after a successful reply, clears them through the
 * repository. The reads and the network call run on the IO dispatcher, and the final re-read and
 * delete share one Room transaction so both see the same rows.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

import androidx.room.withTransaction
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService
import jp.co.bravoro.alligatorxx.modules.match.api.MatchResult
import jp.co.bravoro.alligatorxx.modules.match.data.MatchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendNopesUseCase @Inject constructor(
    private val database: Database,
    private val matchApiService: MatchApiService,
    private val matchRepository: MatchRepository
) {
    suspend operator fun invoke() {
        val nopes = withContext(Dispatchers.IO) { database.matchDao.getNope() }
        if (nopes.isEmpty()) return

        // A null response returns early and leaves the queue untouched, so the same nopes are sent
        // again on a later call.
        val response = withContext(Dispatchers.IO) {
            matchApiService.nope(nopes.map { it.data.publicKey })
        } ?: return

        if (response.result != MatchResult.SUCCESS) return

        withContext(Dispatchers.IO) {
            database.withTransaction {
                // Only clear the queue when it still holds exactly the nopes just sent; newer ones
                // stay stored and are sent on a later call.
                val current = database.matchDao.getNope()
                // Compared as sets, so order and repeated keys don't matter: sent {a, b} matches
                // current {b, a}, but current {a, b, c} skips the delete.
                if (current.map { it.data.publicKey }.toSet() == nopes.map { it.data.publicKey }.toSet()) {
                    matchRepository.deleteEvaluated()
                }
            }
        }
    }
}
