/*
 * Wraps the three match-history calls of MatchHistoryApi so that callers get only the response
 * body or null. Each method uses the same pattern: call, check isSuccessful, then unwrap. The
 * class keeps no state, so calls can come in any order.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class MatchHistoryApiService @Inject constructor(private val api: MatchHistoryApi) {
    // Returns null when the request fails or the API reports an error
    suspend fun get(page:Int, filters: Set<EvaluationType>, nextToken: String?): MatchHistoriesGetResponse? {
        return try {
            // Filters are sent as their string keys, so {LIKE, NOPE} goes out as "like" and
            // "nope". An empty set sends an empty list.
            val res = api.get(page, filters.map { it.key }, nextToken)
            if (res.isSuccessful) {
                res.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            null
        }
    }
    suspend fun like(publicKey: String): MatchHistoriesLikeResponse? {
        return try {
            val res = api.like(publicKey)
            if (res.isSuccessful) {
                res.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            null
        }
    }
    suspend fun nope(evaluations: List<String>): MatchHistoriesNopeResponse? {
        return try {
            val res = api.nope(evaluations)
            if (res.isSuccessful) {
                res.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            null
        }
    }
}
