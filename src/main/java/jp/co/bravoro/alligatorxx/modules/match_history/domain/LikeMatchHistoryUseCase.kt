/*
 * Sends a like for one match history entry, keyed by its public key, and returns whether the
 * request succeeded and whether the like produced a match.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory

class LikeMatchHistoryUseCase @Inject constructor(
    private val matchHistoryApiService: MatchHistoryApiService,
) {
    suspend operator fun invoke(
        matchHistory: MatchHistory
    ): Pair<Boolean, Boolean> {
        val response = matchHistoryApiService.like(matchHistory.data.publicKey)
        // A null response yields false to false.
        return (response?.result == 1) to (response?.data?.isMatch == true)
    }
}
