/*
 * Holds the state for a screen that lists custom locations near a chosen point. Unit-system and
 * user-protection settings are collected into one UI state. A nullable coordinate, seeded from the
 * location setting, drives a paged list that is rebuilt when the coordinate changes. One-shot
 * events for opening location search and for visiting a location go out through shared flows.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationRepository
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class CustomLocationViewModel @Inject constructor(
    private val customLocationRepository: CustomLocationRepository,
    private val settingRepository: SettingRepository,
    locationSettingModel: LocationSettingModel
) : ViewModel() {
    private val _uiState: MutableStateFlow<CustomLocationUiState> =
        MutableStateFlow(CustomLocationUiState())
    val uiState: StateFlow<CustomLocationUiState> = _uiState.asStateFlow()
    /**
     * Seeded once from the setting's current value; later changes reach here only through
     * setLatLng.
     */
    private val _latLng: MutableStateFlow<LatLng?> = MutableStateFlow(locationSettingModel.currentLocation.value)
    val latLng: StateFlow<LatLng?> = _latLng.asStateFlow()
    /**
     * With no replay or buffer, an emit while nothing collects is dropped, so the UI must
     * subscribe before these events fire.
     */
    private val _shouldOpenLocationSearch = MutableSharedFlow<Boolean>()
    val shouldOpenLocationSearch = _shouldOpenLocationSearch.asSharedFlow()
    /**
     * Null coordinates are skipped, so no pager exists until a location is known; flatMapLatest
     * cancels the previous pager on each new coordinate, and cachedIn lets later collectors reuse
     * loaded pages.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val customLocations: Flow<PagingData<CustomLocation>> = _latLng.filterNotNull()
        .flatMapLatest { latLng ->
            customLocationRepository.getPager(latLng).flow
        }
        .cachedIn(viewModelScope)
    private val _visit = MutableSharedFlow<CustomLocation>()
    val visit = _visit.asSharedFlow()

    init {
        // Setup collection
        viewModelScope.launch {
            // Each setting gets its own coroutine because collect suspends until its stream
            // completes, which would hold back the second collection.
            settingRepository.unitSystem.collect { system ->
                _uiState.value =
                    _uiState.value.copy(unitSystem = system)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isUserProtection ->
                _uiState.value =
                    _uiState.value.copy(isUserProtection = isUserProtection)
            }
        }

    }
    /**
     * The StateFlow does not re-emit a value equal to the current one, so the pager is not rebuilt
     * for it.
     */
    fun setLatLng(latLng: LatLng): Job = viewModelScope.launch {
        _latLng.value = latLng
    }

    fun openLocationSearch(): Job = viewModelScope.launch { _shouldOpenLocationSearch.emit(true) }

    fun onUserClick(customLocation: CustomLocation): Job = viewModelScope.launch { _visit.emit(customLocation) }

}
