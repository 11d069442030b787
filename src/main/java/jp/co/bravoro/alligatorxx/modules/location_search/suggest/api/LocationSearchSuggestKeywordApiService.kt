/*
 * Wraps the suggest keyword call so callers get either the parsed body or null when the server
 * returns an error status.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class LocationSearchSuggestKeywordApiService @Inject constructor(
    private val api: LocationSearchSuggestKeywordApi
) {
    suspend fun get(query: String): LocationSearchSuggestKeywordResponse? {
        return try {
            val response = api.get(keyword = query)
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
