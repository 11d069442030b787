/*
 * Keeps the selected map position as a StateFlow of LocationSelectMapUiState. The start position
 * comes from the "latitude" and "longitude" saved-state values, each falling back to Geolocation's
 * current value. The init coroutine swaps it in for the default, and onChangePosition then
 * overwrites it.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationSelectMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
): ViewModel() {

    private val _uiState = MutableStateFlow(LocationSelectMapUiState())
    val uiState: StateFlow<LocationSelectMapUiState> = _uiState.asStateFlow()
    /**
     * Each coordinate falls back on its own, so a saved latitude with no saved longitude pairs
     * with the current longitude.
     */
    private val latitude: Double = savedStateHandle.get<Double>("latitude") ?: Geolocation.getCurrentLatitude()
    private val longitude: Double = savedStateHandle.get<Double>("longitude") ?: Geolocation.getCurrentLongitude()

    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                latLng = LatLng(latitude, longitude)
            )
        }
    }

    /**
     * Returns the launched Job, and the update is dispatched to Main, so collectors may see it
     * after this call returns.
     */
    fun onChangePosition(latitude: Double, longitude: Double): Job = viewModelScope.launch(Dispatchers.Main)  {
        _uiState.value = _uiState.value.copy(
            latLng = LatLng(latitude, longitude)
        )
    }
}
