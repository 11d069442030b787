/*
 * Keeps the map screen state in one MutableStateFlow. It starts from the "shadow" saved-state
 * argument. Three coroutines each copy one repository flow into its own field. setPosition changes
 * the edited shadow's coordinates and the zoom mode.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShadowSettingMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locationSettingRepository: LocationSettingRepository,
    private val shadowRepository: ShadowRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        ShadowSettingMapUiState(
            shadow = savedStateHandle["shadow"]!!
        )
    )
    val uiState: StateFlow<ShadowSettingMapUiState> = _uiState.asStateFlow()

    /**
     * Each collector runs for the life of viewModelScope. update() retries the copy on contention,
     * so fields written at the same time by different collectors are not lost.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            locationSettingRepository.currentLocation.collect { currentLocation ->
                _uiState.update { it.copy(currentLocation = currentLocation) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            locationSettingRepository.viewRange.collect { viewRange ->
                _uiState.update { it.copy(viewRange = viewRange) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            shadowRepository.shadows.collect { shadows ->
                _uiState.update { it.copy(shadows = shadows) }
            }
        }
    }

    /**
     * For example, setPosition(1.0, 2.0, MapZoom.MANUAL) sets the shadow to latitude 1.0 and
     * longitude 2.0 and sets mapZoom to MANUAL. The shadow's other fields and the shadows list
     * stay unchanged. The returned Job lets callers wait for the update.
     */
    fun setPosition(latitude: Double, longitude: Double, mapZoom: MapZoom): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.update {
                it.copy(
                    shadow = it.shadow.copy(latitude = latitude, longitude = longitude),
                    mapZoom = mapZoom,
                )
            }
        }
}
