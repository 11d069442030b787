/*
 * Holds location settings in StateFlows that are seeded from User preferences and Geolocation when
 * the repository is built, and writes changes back to User. Each flow is exposed read-only, and
 * only setCurrentLocation and save change them. Both methods emit the new values before persisting
 * them, so collectors see the new values even if persisting fails.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.util.Log

import java.util.ConcurrentModificationException

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.location.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class LocationSettingRepository @Inject constructor(){
    /**
     * Matches the stored int against each enum's locationFeature code, and a missing or unknown
     * code falls back to NORMAL.
     */
    private val _locationFeature = MutableStateFlow<LocationFeature>(LocationFeature.values().firstOrNull{it.locationFeature == User.getInt("location_feature")} ?: LocationFeature.NORMAL)
    val locationFeature = _locationFeature.asStateFlow()

    private val _currentLocation = MutableStateFlow<LatLng>(LatLng(Geolocation.getCurrentLatitude(), Geolocation.getCurrentLongitude()))
    val currentLocation = _currentLocation.asStateFlow()

    private val _alternateLocation = MutableStateFlow<LatLng>(LatLng(Geolocation.getAlternateLatitude(), Geolocation.getAlternateLongitude()))
    val alternateLocation = _alternateLocation.asStateFlow()


    /**
     * Uses defaults of 300 and 3000 when nothing is stored, and stores ints, so save truncates
     * fractional bounds, for example 312.7 is stored as 312.
     */
    private val _camouflageDistance = MutableStateFlow<CamouflageDistance>(CamouflageDistance(User.getInt("camouflage_distance_min",300).toFloat(), User.getInt("camouflage_distance_max", 3000).toFloat()))
    val camouflageDistance = _camouflageDistance.asStateFlow()

    /**
     * Starts at 0 when no view range is stored.
     */
    private val _viewRange = MutableStateFlow<Int>(User.getInt("view_range", 0))
    val viewRange = _viewRange.asStateFlow()

    /**
     * Changes only the current location and leaves the other settings as they are.
     */
    suspend fun setCurrentLocation(latLng: LatLng) {
        _currentLocation.emit(latLng)
        withContext(Dispatchers.IO){
            User.setCurrentLocation(latitude = latLng.latitude, longitude = latLng.longitude)
        }
    }
    suspend fun save(locationFeature: LocationFeature, currentLocation: LatLng, alternateLocation: LatLng, camouflageDistance: CamouflageDistance, viewRange: Int){
        _locationFeature.emit(locationFeature)
        _currentLocation.emit(currentLocation)
        _alternateLocation.emit(alternateLocation)
        _camouflageDistance.emit(camouflageDistance)
        _viewRange.emit(viewRange)
        // Copies each value into User after all five flows have emitted.
        User.setInt("location_feature", locationFeature.locationFeature)
        User.setCurrentLocation(latitude = currentLocation.latitude, longitude = currentLocation.longitude)
        User.setAlternateLocation(latitude = alternateLocation.latitude, longitude = alternateLocation.longitude)
        User.setInt("camouflage_distance_min", camouflageDistance.low.toInt())
        User.setInt("camouflage_distance_max", camouflageDistance.high.toInt())
        User.setInt("view_range", viewRange)

        // A ConcurrentModificationException from User.save is only logged, so the flows keep the
        // new values even though saving failed.
        try {
            User.save()
        }catch (e: ConcurrentModificationException){
            Log.e("9monsters", e.message.toString())
        }
        return

    }
}
