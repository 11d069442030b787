/*
 * Wraps LocationSettingApi.save so callers can pass domain objects. It unpacks the feature code,
 * the two LatLng values and the distance bounds into the flat form fields, and turns failures into
 * a null result.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class LocationSettingApiService @Inject constructor(
    private val locationSettingApi: LocationSettingApi
) {
    suspend fun save(
        locationFeature: LocationFeature,
        currentLatitude: LatLng,
        alternateLatitude: LatLng,
        camouflageDistance: CamouflageDistance,
        updateType: UpdateType,
    ): LocationUpdateResponse? {
        return try {
            val response = locationSettingApi.save(
                locationFeature.locationFeature,
                currentLatitude.latitude,
                currentLatitude.longitude,
                alternateLatitude.latitude,
                alternateLatitude.longitude,
                camouflageDistance.low,
                camouflageDistance.high,
                updateType,
            )
            // Null on any non-2xx status, and also when a successful response has no body.
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
