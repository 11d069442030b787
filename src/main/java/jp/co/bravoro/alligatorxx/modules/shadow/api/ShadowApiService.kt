/*
 * Wraps ShadowApi so that callers get a parsed body or null rather than a raw Response.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class ShadowApiService @Inject constructor(private val shadowApi: ShadowApi) {

    suspend fun save(
        number: Int,
        latitude: Double,
        longitude: Double
    ): ShadowSaveResponse? {
        return try {
            val res = shadowApi.save(
                number = number,
                latitude = latitude,
                longitude = longitude
            )

            // A non-2xx status gives null, and a successful response with an empty body also
            // yields null.
            return if (res.isSuccessful) res.body()
            else null
        } catch (e: ApiException) {
            // Only ApiException is caught here; other exceptions reach the caller.
            null
        }
    }

    suspend fun get(): ShadowGetResponse? {
        return try {
            val res = shadowApi.get()
            return if (res.isSuccessful) res.body()
            else null
        } catch (e: ApiException) {
            null
        }
    }
}
