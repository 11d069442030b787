/*
 * Keeps the map screen's position in a StateFlow. On creation it reads the repository's current
 * location once and replaces the default; after that, onPositionChange overwrites the position as
 * the user moves the map. Both updates copy the existing state and set a new LatLng.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LocationMapViewModel @Inject constructor(
    private val locationSettingRepository: LocationSettingRepository,
) :
    ViewModel() {

    private val _uiState = MutableStateFlow(LocationMapUiState())
    val uiState: StateFlow<LocationMapUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes a single value and stops collecting, so later repository emissions do
            // not move the map.
            val lng = locationSettingRepository.currentLocation.first()
            _uiState.value = _uiState.value.copy(latLng = LatLng(lng.latitude, lng.longitude))
        }
    }

    fun onPositionChange(latitude: Double, longitude: Double): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(latLng = LatLng(latitude, longitude))
        }
}
