/*
 * Wraps LocationSearchApi so callers get the parsed body, or null when the HTTP status is
 * unsuccessful or an ApiException is thrown.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class LocationSearchApiService @Inject constructor(
    private val api: LocationSearchApi,
) {
    suspend fun get(
        keyword: String,
        latitude: Double,
        longitude: Double,
        offset: Int,
        limit: Int,
    ): LocationSearchResponse? {
        try {
            val res = api.get(keyword,latitude,longitude,offset,limit)
            if (res.isSuccessful) {
                // body() may itself be null, and the caller cannot tell that apart from a failure.
                return res.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }
}
