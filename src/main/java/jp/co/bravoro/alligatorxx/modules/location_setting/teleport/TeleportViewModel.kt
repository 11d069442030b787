/*
 * Exposes the teleport position as a read-only `StateFlow`. Its start comes from saved-state
 * arguments, or from `Geolocation`'s alternate values, and `onChangePosition` replaces it later.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.teleport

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

class TeleportViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _uiState = MutableStateFlow(TeleportUiState())
    val uiState: StateFlow<TeleportUiState> = _uiState.asStateFlow()

    /**
     * Each coordinate falls back on its own, so a saved latitude can pair with an alternate
     * longitude if one key is missing.
     */
    val latitude: Double = savedStateHandle.get<Double>("latitude") ?: Geolocation.getAlternateLatitude()
    val longitude: Double = savedStateHandle.get<Double>("longitude") ?: Geolocation.getAlternateLongitude()

    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(latLng = LatLng(latitude, longitude))
        }
    }

    /**
     * Returns the `Job` so callers can wait for or cancel the update. Launches on the main
     * dispatcher apply in call order, so the last call wins.
     */
    fun onChangePosition(latitude: Double, longitude: Double): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(latLng = LatLng(latitude, longitude))
    }
}
