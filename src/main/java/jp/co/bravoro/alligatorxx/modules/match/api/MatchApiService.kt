package jp.co.bravoro.alligatorxx.modules.match.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class MatchApiService @Inject constructor(
    private val api: MatchApi
) {
    /**
     * Null on a non-2xx reply, an empty body, or any other ApiException; empty and limit errors
     * rethrow for the caller.
     */
    suspend fun get(evaluations: List<String>): MatchGetResponse? {
        return try {
            val response = api.get(evaluations)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException.MatchEmptyException) {
            throw e
        } catch (e: ApiException.MatchLimitException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun like(publicKey: String): MatchLikeResponse? {
        return try {
            val response = api.like(publicKey)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException.MatchEvaluatedException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun nope(evaluations: List<String>): MatchNopeResponse? {
        return try {
            val response = api.nope(evaluations)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
