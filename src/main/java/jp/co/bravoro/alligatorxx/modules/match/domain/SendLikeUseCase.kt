/*
 * Sends a like for the match user's public key to the API, stores the like locally only after a
 * non-null response, and reports whether the response marks a match.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendLikeUseCase @Inject constructor(
    private val database: Database,
    private val matchApiService: MatchApiService,
) {
    suspend operator fun invoke(matchUser: MatchUser): Boolean {
        val result = withContext(Dispatchers.IO) {
            matchApiService.like(matchUser.data.publicKey)
        }
        // A null API result skips the local write and counts as no match.
        return if (result != null) {
            withContext(Dispatchers.IO) { database.matchDao.like(matchUser.data.publicKey) }
            result.data.isMatching
        } else {
            false
        }
    }
}
