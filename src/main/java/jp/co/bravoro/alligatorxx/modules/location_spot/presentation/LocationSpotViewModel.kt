/*
 * Drives the location spot screen. It keeps the coordinate being viewed and turns it into paged
 * results from LocationSpotRepository. It also mirrors two settings into the UI state and sends
 * one-shot navigation events. Coordinates start from the shared current location, and init then
 * replaces them with the passed-in spot. Every coordinate change restarts paging. A click compares
 * the spot's key with the stored user key to choose between home and visit.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotRepository
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSpotViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locationSpotRepository: LocationSpotRepository,
    private val settingRepository: SettingRepository,
    locationSettingModel: LocationSettingModel,
    userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    /**
     * The comparison reads this again on each click, so it uses the key stored at that moment.
     */
    private val publicKey = userPreferencesRepository.data.map { it.publicKey }

    private val _uiState = MutableStateFlow(LocationSpotUiState())
    val uiState: StateFlow<LocationSpotUiState> = _uiState.asStateFlow()

    /**
     * Holds the shared current location until init emits the passed-in or fallback coordinate.
     */
    private val latLng = MutableStateFlow(locationSettingModel.currentLocation.value)
    private val _shouldOpenLocationSearch = MutableSharedFlow<LatLng>()
    val shouldOpenLocationSearch = _shouldOpenLocationSearch.asSharedFlow()

    /**
     * flatMapLatest drops the pager for an earlier coordinate once a new one arrives. cachedIn
     * keeps the loaded pages in viewModelScope, so new collectors reuse them.
     */
    val locationSpotUsers = latLng.filterNotNull()
        .flatMapLatest {
            locationSpotRepository.getPager(it).flow
        }.cachedIn(viewModelScope)

    /**
     * These event flows have no replay or buffer, so an event emitted while nothing is collecting
     * is lost.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<LocationSpot>()
    val visit = _visit.asSharedFlow()

    init {
        viewModelScope.launch {
            // Null when the screen was opened without a spot argument.
            val location = savedStateHandle.get<LocationSpotItem>("location")
            // Falls back to a fixed position when no location was passed in
            latLng.emit(
                LatLng(
                    location?.latitude ?: 35.490651,
                    location?.longitude ?: 139.708489
                )
            )
        }
        // The copy call changes only unitSystem and keeps isUserProtection and the other fields.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(isUserProtection = it)
            }
        }
    }

    /**
     * Both coordinate parts are asserted non-null, so latLng must have latitude and longitude set
     * when this is called.
     */
    fun openLocationSearch() = viewModelScope.launch {
        _shouldOpenLocationSearch.emit(
            LatLng(latLng.value.latitude!!, latLng.value.longitude!!)
        )
    }
    fun onUserClick(locationSpot: LocationSpot) = viewModelScope.launch {
        // A match means the spot belongs to the current user, so the home event is sent instead of
        // a visit.
        if (locationSpot.data.publicKey == publicKey.first()) {
            _home.emit(Unit)
        } else {
            _visit.emit(locationSpot)
        }
    }
}
