/*
 * Wraps the Retrofit call so that callers get only the parsed body of a successful page fetch.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class DomesticPopularApiService @Inject constructor(
    private val domesticPopularApi: DomesticPopularApi
) {
    suspend fun get(
        page: Int
    ): DomesticPopularGetResponse? =
        try {
            val response = domesticPopularApi.get(page)
            // A non-2xx status and a thrown ApiException both give null, while any other exception
            // propagates.
            if (response.isSuccessful) response.body()
            else null
        } catch (e: ApiException) { null }
}
