/*
 * Keeps one screen state for shadow settings by copying the current location, view range and
 * shadow list from repository flows into a single StateFlow, and layering loading, refresh,
 * selection and description flags on top. The shadow list is only ever written by its repository
 * collector; fetch and refresh just call fetchShadows between loading flags, and save writes
 * through saveShadow on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository
import jp.co.bravoro.alligatorxx.modules.shadow.domain.FetchShadows
import jp.co.bravoro.alligatorxx.modules.shadow.domain.SaveShadow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ShadowSettingViewModel @Inject constructor(
    private val fetchShadows: FetchShadows,
    internal val saveShadow: SaveShadow,
    private val locationSettingRepository: LocationSettingRepository,
    private val shadowRepository: ShadowRepository
) : ViewModel() {

    /**
     * Every write goes through update, so the IO collectors and the Main launches each replace
     * only their own fields without losing another's change.
     */
    internal val _uiState: MutableStateFlow<ShadowSettingUiState> = MutableStateFlow(
        ShadowSettingUiState()
    )
    val uiState: StateFlow<ShadowSettingUiState> = _uiState.asStateFlow()

    /**
     * The three collectors run for the life of viewModelScope, and the first fetch starts as soon
     * as the view model is built.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            locationSettingRepository.currentLocation.collect {
                _uiState.update { state -> state.copy(currentLocation = it) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            locationSettingRepository.viewRange.collect {
                _uiState.update { state -> state.copy(viewRange = it) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            shadowRepository.shadows.collect {
                _uiState.update { state -> state.copy(shadows = it) }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            fetch()
        }
    }

    fun showDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(showDescriptions = true) }
    }

    fun hideDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(showDescriptions = false) }
    }

    /**
     * isLoading stays true for as long as fetchShadows runs, and the selection is reset to null
     * once it returns.
     */
    fun fetch() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(isLoading = true) }

        fetchShadows()

        _uiState.update { it.copy(isLoading = false, selected = null) }
    }

    /**
     * Does the same as fetch but also raises isRefreshing, and clears both flags together when the
     * call returns.
     */
    fun refresh() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { it.copy(isLoading = true, isRefreshing = true) }

        fetchShadows()

        _uiState.update { it.copy(isLoading = false, isRefreshing = false, selected = null) }
    }

    // Selecting the already selected shadow clears the selection
    fun select(shadow: Shadow) = viewModelScope.launch(Dispatchers.Main) {
        // The test uses Shadow equality: with A selected, select(A) gives null, while select(B)
        // gives B.
        _uiState.update { it.copy(selected = if(it.selected == shadow) null else shadow) }
    }

    /**
     * No state is changed here, so new data reaches uiState only if shadowRepository.shadows emits
     * again.
     */
    fun save(number: Int, latitude: Double, longitude: Double) = viewModelScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            saveShadow(number, latitude, longitude)
        }
    }
}
