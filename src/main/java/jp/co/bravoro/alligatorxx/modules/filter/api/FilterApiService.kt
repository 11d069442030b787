/*
 * Wraps FilterApi so callers get either a parsed response body or null. Each method makes one call
 * and returns the body on a successful status. A non-successful status or a thrown ApiException
 * becomes null, so null does not tell which failure occurred. Other exception types are not caught
 * here and propagate to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.filter.api.response.FilterEnabledResponse
import jp.co.bravoro.alligatorxx.modules.filter.api.response.FiltersGetResponse
import jp.co.bravoro.alligatorxx.modules.filter.api.response.FiltersSaveResponse
import jp.co.bravoro.alligatorxx.modules.filter.data.Filter
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class FilterApiService @Inject constructor(private val filterApi: FilterApi) {

    suspend fun getEnabled(): FilterEnabledResponse? {
        return try {
            val response = filterApi.getEnabled()
            // body() can also be null on a successful response with no content, and callers see
            // that as the same null.
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun get(): FiltersGetResponse? {
        return try {
            val response = filterApi.get()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun save(filter: Filter): FiltersSaveResponse? {
        return try {
            val response = filterApi.save(filter)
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
