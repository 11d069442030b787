/*
 * Exposes the repository's location-setting flows and sends changes to the server before storing
 * them locally. save runs on the IO dispatcher and passes the values to locationSettingApiService.
 * Only a non-null response is written into the repository, so local state follows what the server
 * returned rather than what was sent. updateLocation resends the current flow values tagged AUTO.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.location.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class  LocationSettingModel @Inject constructor (private val locationSettingApiService: LocationSettingApiService ,private val locationSettingRepository: LocationSettingRepository){
    val locationFeature = locationSettingRepository.locationFeature
    val currentLocation = locationSettingRepository.currentLocation
    val alternateLocation = locationSettingRepository.alternateLocation
    val camouflageDistance = locationSettingRepository.camouflageDistance
    val viewRange = locationSettingRepository.viewRange
    suspend fun setCurrentLocation(latLng: LatLng) = locationSettingRepository.setCurrentLocation(latLng)
    /**
     * Reads each flow's value at call time, so any setCurrentLocation that finished before this
     * call is included.
     */
    suspend fun updateLocation() = save(locationFeature.value, currentLocation.value, alternateLocation.value, camouflageDistance.value, UpdateType.AUTO)
    suspend fun save(locationFeature: LocationFeature, currentLocation: LatLng, alternateLocation: LatLng, camouflageDistance: CamouflageDistance, updateType: UpdateType = UpdateType.MANUAL) = withContext(Dispatchers.IO){
        val data = locationSettingApiService.save(locationFeature, currentLocation, alternateLocation, camouflageDistance, updateType)
        // A null response leaves repository state and stored preferences unchanged.
        if(data == null){
            return@withContext
        }
        data.location.let {
            // The response's min and max are combined back into one CamouflageDistance, and
            // viewRange is taken from the server's answer alone, since save has no viewRange
            // parameter.
            locationSettingRepository.save(it.locationFeature, it.currentLocation, it.alternateLocation, CamouflageDistance(it.camouflageDistanceMin, it.camouflageDistanceMax), it.viewRange )
        }
    }
}
