/*
 * Sends a nope for one match history entry, wrapped in a single-element list, and reports whether
 * the server result equals 1.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory

class NopeMatchHistoryUseCase @Inject constructor(
    private val matchHistoryApiService: MatchHistoryApiService,
) {
    suspend operator fun invoke(
        matchHistory: MatchHistory
    ): Boolean {
        val response = matchHistoryApiService.nope(listOf(matchHistory.data.publicKey))
        // A null response gives false.
        return response?.result == 1
    }
}
