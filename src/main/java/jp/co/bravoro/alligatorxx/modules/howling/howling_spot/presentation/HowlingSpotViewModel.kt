/*
 * Builds the state for a screen of paged howling spots around a location, filtered by the howling
 * filter and type. A location from the saved state, or fallback coordinates, feeds a combined flow
 * that restarts the repository pager whenever the location, filter or type changes. Setting and
 * preference flows are folded into one UI state. Selecting a spot emits either a home event or a
 * visit event, depending on whether the spot's key matches the user's own public key.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpotRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HowlingSpotViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val settingRepository: SettingRepository,
    private val howlingSpotRepository: HowlingSpotRepository,
    howlingFilterRepository: HowlingFilterRepository,
    private val howlingSensitiveRepository: HowlingSensitiveRepository,
    userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /**
     * Cold flow over the stored preferences. The init collector and onSelectHowling each read it
     * separately.
     */
    private val publicKey = userPreferencesRepository.data
        .map { it.publicKey }

    private val _uiState = MutableStateFlow(HowlingSpotUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts as null and is set once from init, so the pager does not start until a location is
     * known.
     */
    private val latLng = MutableStateFlow<LatLng?>(null)

    /**
     * transformLatest cancels the previous pager when the location, filter or type changes, then
     * emits from a new one. While latLng is still null, an empty flow is emitted instead. cachedIn
     * keeps the loaded pages in viewModelScope so that new collectors reuse them.
     */
    val howlingSpots = combine(
        latLng,
        howlingFilterRepository.howlingFilter,
        howlingFilterRepository.howlingType,
        ::Triple,
    )
        .filterNotNull()
        .transformLatest { (latLng, filter, type) ->
            emitAll(
                latLng
                    ?.let { howlingSpotRepository.getPager(it, filter, type).flow }
                    ?: emptyFlow()
            )
        }
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // Reads the navigation argument stored under the key "location".
            val location = savedStateHandle.get<LocationSpotItem>("location")
            // Fallback coordinates when no location was passed in
            val latitude = location?.latitude ?: 35.490651
            val longitude = location?.longitude ?: 139.708489
            latLng.emit(LatLng(latitude, longitude))
        }
        // Each collector copies the current uiState and replaces only its own field, so updates
        // from the separate flows do not erase each other's fields.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { userProtection ->
                _uiState.value = _uiState.value.copy(isUserProtection = userProtection)
            }
        }
        viewModelScope.launch {
            publicKey.collect { publicKey ->
                _uiState.value = _uiState.value.copy(publicKey = publicKey)
            }
        }
    }

    /**
     * Has no replay, so an event emitted while nothing collects is dropped and is not delivered
     * later.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<HowlingSpot>()
    val visit = _visit.asSharedFlow()

    fun onSelectHowling(howling: HowlingSpot) = viewModelScope.launch(Dispatchers.Main) {
        // Waits for the first stored public key, then compares it with the spot's key. A match
        // emits a home event, and any other spot emits a visit event.
        if (howling.data.publicKey == publicKey.first()) _home.emit(Unit)
        else _visit.emit(howling)
    }

    fun allowSensitive(howling: HowlingSpot) = viewModelScope.launch {
        // The entry is built from the spot's public key and howling end time, and its allowed flag
        // is set to true.
        val howlingSensitive = HowlingSensitive(
            howling.data.publicKey,
            allowed = true,
            howlingEndedAt = howling.data.howlingEndedAt,
        )
        howlingSensitiveRepository.insert(howlingSensitive)
    }
}
