/*
 * Wraps each BlockApi call so that callers get either the parsed body or null. Null covers a
 * non-success status, a missing body and an ApiException thrown by the call. Exceptions of any
 * other type are not caught and reach the caller.
 */
package jp.co.bravoro.alligatorxx.modules.block.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class BlockApiService @Inject constructor(
    private val api: BlockApi
) {
    suspend fun get(offset: Int, limit: Int): BlockFollowGetResponse? {
        try {
            val response = api.get(offset, limit)
            // A successful status can still carry a null body, which is passed on as null.
            if (response.isSuccessful) return response.body()
        } catch (e: ApiException) {

        }
        // A failed status and a caught ApiException both end here, so null carries no reason.
        return null
    }

    suspend fun block(publicKey: String): BlockResponse? {
        try {
            val response = api.block(publicKey)
            if (response.isSuccessful) return response.body()
        } catch (e: ApiException) {

        }
        return null
    }

    suspend fun remove(publicKey: String): BlockResponse? {
        try {
            val response = api.remove(publicKey)
            if (response.isSuccessful) return response.body()
        } catch (e: ApiException) {

        }
        return null
    }
}
