/*
 * Wraps the API call so callers get either the decoded body or null.
 */
package jp.co.bravoro.alligatorxx.modules.information.api

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import javax.inject.Inject

class InformationApiService @Inject constructor(private val informationApi: InformationApi) {

    /**
     * Returns null for a non-2xx response or an ApiException; any other exception reaches the
     * caller.
     */
    suspend fun get(offset: Int, limit: Int): InformationGetResponse? {
        try {
            val response = informationApi.get(offset, limit)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
            // API errors are reported as a missing response
        }
        return null
    }
}
