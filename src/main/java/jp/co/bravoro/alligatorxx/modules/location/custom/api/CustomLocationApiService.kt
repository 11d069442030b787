/*
 * Wraps CustomLocationApi so callers receive the parsed body or null.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class CustomLocationApiService @Inject constructor(
    private val customLocationApi: CustomLocationApi
) {
    /**
     * A non-2xx response or an ApiException yields null, and so does a successful response with no
     * body; other exceptions propagate to the caller.
     */
    suspend fun get(latitude: Double?, longitude: Double?, start: Int, limit: Int): CustomLocationGetResponse? {
        return try {
            val response = customLocationApi.get(latitude, longitude, start, limit)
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
