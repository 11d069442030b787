/*
 * Wraps the Retrofit call so callers get the parsed body or null.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import javax.inject.Inject

class InternationalPopularApiService @Inject constructor(
    private val internationalPopularApi: InternationalPopularApi,
) {
    suspend fun get(page: Int): InternationalPopularGetResponse? {
        try {
            val response = internationalPopularApi.get(page)
            // A non-2xx status returns null, and a successful response can also give a null body.
            if (response.isSuccessful) {
                return response.body()
            }
            return null
        } catch (e: ApiException) {
            return null
        }
    }
}
