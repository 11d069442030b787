/*
 * Builds the location-setting screen state by mirroring LocationSettingModel's flows and the unit
 * system into one LocationSettingUiState, and turns user edits into state changes followed by a
 * save back to the model. Each setter copies the current state with one field changed, emits it,
 * then calls save(), which reads the whole state again on the IO dispatcher. Choosing teleport is
 * gated by premiumRepository.isEnabled(); when that is false the showInductionPremium flag is
 * raised instead. One-shot shared flows tell the UI to fetch a location, open teleport or show a
 * permission-denied message.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSettingViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val locationSettingModel: LocationSettingModel,
    private val premiumRepository: PremiumRepository,
    private val settingRepository: SettingRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LocationSettingUiState())
    val uiState: StateFlow<LocationSettingUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so an emit made while nothing collects is lost rather than
     * delivered later.
     */
    private val _shouldFetchLocation = MutableSharedFlow<Boolean>()
    val shouldFetchLocation: SharedFlow<Boolean> = _shouldFetchLocation.asSharedFlow()

    private val _shouldOpenTeleport = MutableSharedFlow<Boolean>()
    val shouldOpenTeleport: SharedFlow<Boolean> = _shouldOpenTeleport.asSharedFlow()

    private val _showPermissionDenied = MutableSharedFlow<Boolean>()
    val showPermissionDenied: SharedFlow<Boolean> = _showPermissionDenied.asSharedFlow()

    /**
     * Holds whether either location permission is granted; starts false until
     * updateLocationEnabled runs.
     */
    private val _isLocationEnabled = MutableStateFlow(false)
    val isLocationEnabled: StateFlow<Boolean> = _isLocationEnabled.asStateFlow()

    init {
        viewModelScope.launch {
            // Seeds the state from the model's current values at once, so the screen has data
            // before the collectors below deliver anything.
            _uiState.emit(_uiState.value.copy(
                locationFeature = locationSettingModel.locationFeature.value,
                currentLocation = locationSettingModel.currentLocation.value,
                alternateLocation = locationSettingModel.alternateLocation.value,
                camouflageDistance = locationSettingModel.camouflageDistance.value,
                viewRange = locationSettingModel.viewRange.value
            ))
        }
        viewModelScope.launch {
            locationSettingModel.locationFeature.collect {
                // Each collector replaces only its own field in a copy of the latest state,
                // leaving fields set by the other collectors and setters intact.
                _uiState.emit(_uiState.value.copy(locationFeature = it))
            }
        }
        viewModelScope.launch {
            locationSettingModel.currentLocation.collect {
                _uiState.emit(_uiState.value.copy(currentLocation = it))
            }
        }
        viewModelScope.launch {
            locationSettingModel.alternateLocation.collect {
                _uiState.emit(_uiState.value.copy(alternateLocation = it))
            }
        }
        viewModelScope.launch {
            locationSettingModel.camouflageDistance.collect {
                _uiState.emit(_uiState.value.copy(camouflageDistance = it))
            }
        }
        viewModelScope.launch {
            locationSettingModel.viewRange.collect {
                _uiState.emit(_uiState.value.copy(viewRange = it))
            }
        }
        viewModelScope.launch {
            settingRepository.unitSystem
                .collect {
                    // Stores the unit system's value rather than the unit object itself.
                    _uiState.emit(_uiState.value.copy(unit = it.value))
                }
        }
        // Checked only once here; call updateLocationEnabled again after a permission request
        // returns so the flag follows the user's answer.
        updateLocationEnabled()
    }

    /**
     * Yields true if either permission is granted, so a user who allowed only coarse location
     * still counts as enabled.
     */
    fun updateLocationEnabled(): Job = viewModelScope.launch {
        _isLocationEnabled.emit(
            ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            ||
            ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        )
    }

    fun setLocationFeature(locationFeature: LocationFeature): Job = viewModelScope.launch {
        // For a non-premium user picking TELEPORT, nothing is emitted or saved; the premium prompt
        // is raised instead. Any other feature is saved whatever the premium status.
        if (!premiumRepository.isEnabled() && locationFeature == LocationFeature.TELEPORT) {
            showInductionPremium()
            return@launch
        }
        _uiState.emit(_uiState.value.copy(locationFeature = locationFeature))
        // Called after the emit so the separate save coroutine reads state that already holds the
        // new value.
        save()
    }

    fun forceUpdateLocation(): Job = viewModelScope.launch {
        _shouldFetchLocation.emit(true)
    }

    /**
     * Raised and cleared by the UI around a forced fetch, which is requested through
     * forceUpdateLocation.
     */
    fun startForceUpdate(): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(forceUpdating = true))
    }

    fun finishForceUpdate(): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(forceUpdating = false))
    }

    fun setCurrentLocation(latLng: LatLng): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(currentLocation = latLng))
        save()
    }

    fun setAlternateLocation(latLng: LatLng): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(alternateLocation = latLng))
        save()
    }

    fun setCamouflageDistance(low: Float, high: Float): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(camouflageDistance = CamouflageDistance(low, high)))
        save()
    }

    /**
     * Runs as its own coroutine, so it saves whatever state is current when it starts, possibly
     * including later edits. viewRange is only read from the model and is never passed here.
     */
    private fun save(): Job = viewModelScope.launch(Dispatchers.IO) {
        locationSettingModel.save(
            locationFeature = _uiState.value.locationFeature,
            currentLocation = _uiState.value.currentLocation,
            alternateLocation = _uiState.value.alternateLocation,
            camouflageDistance = _uiState.value.camouflageDistance
        )
    }

    fun shouldOpenTeleport(): Job = viewModelScope.launch {
        // Same premium gate as in setLocationFeature: non-premium users get the prompt and no
        // navigation signal.
        if (!premiumRepository.isEnabled()) {
            showInductionPremium()
            return@launch
        }
        _shouldOpenTeleport.emit(true)
    }

    private fun showInductionPremium(): Job = viewModelScope.launch {
        _uiState.emit(uiState.value.copy(showInductionPremium = true))
    }

    /**
     * Clears the flag, for example when the premium prompt is dismissed.
     */
    fun hideInductionPremium(): Job = viewModelScope.launch {
        _uiState.emit(uiState.value.copy(showInductionPremium = false))
    }
    /**
     * A one-shot signal for the UI to show the denial message.
     */
    fun setShowPermissionDenied(): Job = viewModelScope.launch {
        _showPermissionDenied.emit(true)
    }
}
