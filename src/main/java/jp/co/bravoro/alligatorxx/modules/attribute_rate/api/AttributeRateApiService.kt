/*
 * Turns the AttributeRateApi call into a nullable GraphGetResponse, hiding the Response wrapper
 * from callers.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AttributeRateApiService @Inject constructor(
    private val attributeRateApi: AttributeRateApi,
) {
    suspend fun fetch(): GraphGetResponse? {
        try {
            val response = attributeRateApi.fetch().let {
                // A non-2xx status gives null, as can an empty 2xx body.
                if (it.isSuccessful.not()) null else it.body()
            }
            return response
        } catch (ignored: ApiException) {
            return null
        }
    }
}
