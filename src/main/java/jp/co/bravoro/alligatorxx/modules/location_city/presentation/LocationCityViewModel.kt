/*
 * Builds the location-city screen state from the navigation argument stored under the key
 * "location" and exposes it as a read-only StateFlow. The first state holds only that argument.
 * The init coroutine then fills in the list.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.location_city.data.locations
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationCityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        LocationCityUiState(
            location = savedStateHandle["location"]
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val location = savedStateHandle.get<LocationSpotItem>("location")
            // The list comes from the argument's own items. If that expression is null, including
            // when no argument was passed, it falls back to the module-level locations list.
            _uiState.value = _uiState.value.copy(
                location = location,
                locations = location?.items ?: locations,
            )
        }
    }
}
