/*
 * Calls ShadowApi and turns the outcome into a nullable body, so callers check for null instead of
 * handling a Response.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class ShadowApiService @Inject constructor(
    private val api: ShadowApi
) {

    suspend fun get(): ShadowProductGetResponse? {
        try {
            val response = api.get()
            // A non-2xx status skips this return and ends in null.
            if (response.isSuccessful) return response.body()
        }catch (e: ApiException) {
            // API failures are reported as no response
        }
        return null
    }
}
