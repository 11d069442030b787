/*
 * Wraps the howling spot endpoint so callers get the parsed body or null instead of a Response.
 * Arguments pass straight to HowlingSpotApi. A non-2xx status and a thrown ApiException both end
 * in null, so callers cannot tell the two failures apart.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.response.HowlingSpotGetResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class HowlingSpotApiService @Inject constructor(
    private val api: HowlingSpotApi
) {
    suspend fun getHowlingSpot(
        start: Int,
        limit: Int,
        howlingFilter: Int,
        locationHowlingType: Int,
        latitude: Double?,
        longitude: Double?,
    ): HowlingSpotGetResponse? {
        // Only ApiException is caught here; exceptions of any other type reach the caller.
        try {
            val response =
                api.getHowlingSpot(start, limit, howlingFilter, locationHowlingType, latitude, longitude)
            // isSuccessful means a status from 200 to 299; body() can still be null, for example
            // on a 204 response.
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) { }
        return null
    }
}
