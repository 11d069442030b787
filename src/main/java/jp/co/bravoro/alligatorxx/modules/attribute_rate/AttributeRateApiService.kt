/*
 * Wraps the API call so callers get the parsed body or null.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AttributeRateApiService @Inject constructor(
    private val attributeRateApi: AttributeRateApi
) {
    suspend fun fetch(): GraphGetResponse? = try {
        attributeRateApi.fetch().let {
            if (it.isSuccessful)
                // body() is nullable, so success can still yield null.
                it.body()
            else
                null
        }
    } catch (e: ApiException) {
        // Only ApiException is caught here; other exceptions reach the caller.
        null
    }
}
