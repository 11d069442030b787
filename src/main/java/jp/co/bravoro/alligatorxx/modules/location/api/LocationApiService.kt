/*
 * Wraps LocationApi so callers get either the parsed page of nearby users or null, without seeing
 * HTTP status or ApiException failures.
 */
package jp.co.bravoro.alligatorxx.modules.location.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.api.response.LocationResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class LocationApiService @Inject constructor(private val locationApi: LocationApi) {

    suspend fun getGeolocations(
        latitude: Double?,
        longitude: Double?,
        start: Int,
        limit: Int,
    ): LocationResponse? {
        // Only ApiException is caught here; any other exception still reaches the caller.
        try {
            val response = locationApi.getGeolocations(latitude, longitude, start, limit)
            // A non-2xx status skips this branch and ends in null, and a 2xx response can still
            // give a null body.
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
            // API errors are reported to the caller as a null result
        }
        return null
    }
}
