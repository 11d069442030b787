/*
 * Wraps each FootprintFollowApi call so that callers receive the parsed body or null. A non-2xx
 * status and an ApiException both give null, so callers treat failure as absence without catching
 * anything.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class FootprintFollowApiService @Inject constructor(
    private val footprintFollowApi: FootprintFollowApi,
) {
    suspend fun get(start: Int, limit: Int): FootprintFollowGetResponse? {
        return try {
            val response = footprintFollowApi.get(start, limit)
            // A 2xx response can still give null when the body is empty.
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun delete(publicKey: String): FootprintFollowDeleteResponse? {
        return try {
            val response = footprintFollowApi.delete(publicKey)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun undo(publicKey: String): FootprintFollowUndoResponse? {
        return try {
            val response = footprintFollowApi.undo(publicKey)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }
}
