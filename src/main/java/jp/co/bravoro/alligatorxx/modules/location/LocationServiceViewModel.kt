/*
 * Decides when location updates should run and passes received locations to LocationSettingModel.
 * The permission state is combined with the login flow, so startUpdateLocation is true only for a
 * logged-in user with fine or coarse permission. Each incoming location is stored at once, then
 * signalled on the save flow, whose throttled collector calls updateLocation.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.extensions.throttleLatest
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LocationServiceViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val appStatusModel: AppStatus,
    internal val locationSettingModel: LocationSettingModel,
) : ViewModel() {

    private val save = MutableSharedFlow<Boolean>()
    /**
     * Starts false, so startUpdateLocation reports false until the permission check started from
     * init has emitted.
     */
    private val isLocationEnabled = MutableStateFlow(false)

    val startUpdateLocation = appStatusModel.isLogin.combine(
        isLocationEnabled
    ) { isLogin, isLocationEnabled -> isLogin && isLocationEnabled }

    init {
        // Sends the stored location at most once a minute
        viewModelScope.launch {
            save.throttleLatest(60_000L)
                .collect {
                    locationSettingModel.updateLocation()
                }
        }

        updateLocationEnabled()
    }

    /**
     * Permission is read only when this runs, so after a grant or revoke it must be called again
     * for the flag to change.
     */
    fun updateLocationEnabled() = viewModelScope.launch {
        isLocationEnabled.emit(
            ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
    }

    fun onLocationUpdate(latLng: LatLng) = viewModelScope.launch {
        // Stored before the save signal, so a throttled updateLocation sends the newest location.
        locationSettingModel.setCurrentLocation(latLng)
        save.emit(true)
    }
}
