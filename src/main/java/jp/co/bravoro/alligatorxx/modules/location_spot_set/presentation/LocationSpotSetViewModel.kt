/*
 * Holds the screen state as a read-only flow and fills it from the navigation arguments saved
 * under the "location" key.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationSpotSetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts with the location set to null, so collectors see an empty state first.
     */
    private val _uiState = MutableStateFlow(LocationSpotSetUiState())
    val uiState: StateFlow<LocationSpotSetUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The value is set inside a coroutine, so it replaces the empty state only after that
            // coroutine runs. copy keeps every other field, and a missing key leaves the location
            // null.
            _uiState.value = _uiState.value.copy(
                location = savedStateHandle.get<LocationSpotItem>("location")
            )
        }
    }
}
