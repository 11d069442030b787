/*
 * Keeps the location selector's chosen position. The starting latitude and longitude come from
 * saved state and are exposed through a read-only StateFlow. Each onCameraIdle call then replaces
 * the position.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * Both keys must be present, or construction throws IllegalArgumentException.
     */
    private val latitude: Double = savedStateHandle["latitude"] ?: throw IllegalArgumentException()
    private val longitude: Double = savedStateHandle["longitude"] ?: throw IllegalArgumentException()
    private val _uiState = MutableStateFlow(LocationSelectorUiState(LatLng(latitude, longitude)))
    val uiState: StateFlow<LocationSelectorUiState> = _uiState.asStateFlow()
    fun onCameraIdle(newLatLng: LatLng) {
        // copy keeps any other state and replaces only latLng.
        _uiState.value = _uiState.value.copy(newLatLng)
    }
}
