/*
 * Calls the location spot endpoint and returns the parsed body on success, or null on an
 * unsuccessful HTTP status.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class LocationSpotApiService @Inject constructor(
    private val locationSpotApi: LocationSpotApi,
) {
    suspend fun get(latitude: Double?, longitude: Double?, start: Int, limit: Int) = try {
        val response = locationSpotApi.get(latitude, longitude, start, limit)
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (apiException: ApiException) {
        null
    }
}
