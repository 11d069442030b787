/*
 * Keeps the map screen's selected coordinate in a state flow. Construction starts a coroutine that
 * replaces the default with the current position read from Geolocation. onPositionChange later
 * overwrites it with the given coordinates.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.modules.location.LatLng

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationSelectMapViewModel @Inject constructor(

) : ViewModel() {
    private val _uiState = MutableStateFlow(
            LocationSelectMapUiState()
        )

    /**
     * A read-only view, so only this class can set new states.
     */
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                latLng = LatLng(Geolocation.getCurrentLatitude(), Geolocation.getCurrentLongitude())
            )
        }
    }

    // region Event Handlers
    fun onPositionChange(latitude: Double, longitude: Double) {
        // The copy is a new instance, so collectors are notified. An equal coordinate gives an
        // equal state, which StateFlow does not re-emit.
        _uiState.value = _uiState.value.copy(
            latLng = LatLng(latitude, longitude)
        )
    }
    //endregion
}
