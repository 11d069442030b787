/*
 * Wraps FootprintFollowerApi so that callers get the parsed reply body or null.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class FootprintFollowerApiService @Inject constructor(
    private val footprintFollowerApi: FootprintFollowerApi
) {

    suspend fun get(
        start: Int,
        limit: Int
    ): FootprintFollowerGetResponse? {
        // Only ApiException is caught. A non-2xx response and a caught failure both give null, and
        // any other exception reaches the caller.
        try {
            val response = footprintFollowerApi.get(start, limit)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
            return null
        }
        return null
    }

}
