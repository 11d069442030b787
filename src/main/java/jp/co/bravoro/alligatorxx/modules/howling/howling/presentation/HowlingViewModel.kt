/*
 * Holds the state for a paged howling list. It merges the current location with the filter and
 * type from a filter repository into one paging flow. It copies the unit-system and
 * user-protection settings into a UI state, and sends each selected howling out as a one-shot
 * event. The location starts null, so no page loads until refreshLatLng emits one. The init block
 * calls it once, and each later call re-reads whichever location the location feature picks.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingRepository
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationFeature
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class HowlingViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val howlingRepository: HowlingRepository,
    private val locationSettingModel: LocationSettingModel,
    private val howlingFilterRepository: HowlingFilterRepository,
    private val howlingSensitiveRepository: HowlingSensitiveRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(HowlingUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * As a StateFlow this drops an emitted location equal to the current one, so refreshing with
     * an unchanged location does not rebuild the pager.
     */
    private val latLng = MutableStateFlow<LatLng?>(null)

    @ExperimentalCoroutinesApi
    val howlings =
        combine(latLng, howlingFilterRepository.howlingFilter, howlingFilterRepository.howlingType) { currentLatLng, howlingFilter, howlingType ->
            Triple(currentLatLng, howlingFilter, howlingType)
        }
            .filterNotNull()
            .flatMapLatest {
                // flatMapLatest cancels the previous pager flow whenever the location, filter or
                // type changes, then builds a new pager. A null location, as before the first
                // refresh or when the chosen location value is null, yields an empty flow instead.
                if (it.first != null) {
                    howlingRepository.getPager(it.first!!, it.second, it.third).flow
                } else emptyFlow()
            }
            .cachedIn(viewModelScope) // This caches the paged data
    /**
     * With no replay and no buffer, emit suspends until the current collectors take the howling,
     * and a selection made while nothing collects is lost.
     */
    private val _visit = MutableSharedFlow<Howling>()
    val visit = _visit.asSharedFlow()
    init {
        // Each collector copies the current state and changes only its own field, so the unit
        // system and protection flag never overwrite each other.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { system ->
                _uiState.value =
                    _uiState.value.copy(unitSystem = system)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isProtected ->
                _uiState.value = _uiState.value.copy(isUserProtection = isProtected)
            }
        }
        // The key is read once at construction, so later changes to the stored value do not reach
        // uiState.
        _uiState.value =
            _uiState.value.copy(publicKey = User.getString("public_key"))
        refreshLatLng()
    }
    fun refreshLatLng() = viewModelScope.launch {
        // With TELEPORT, the pager is queried with alternateLocation. NORMAL and CAMOUFLAGE both
        // use currentLocation.
        when (locationSettingModel.locationFeature.value) {
            LocationFeature.NORMAL, LocationFeature.CAMOUFLAGE -> {
                latLng.emit(locationSettingModel.currentLocation.value)
            }
            LocationFeature.TELEPORT -> {
                latLng.emit(locationSettingModel.alternateLocation.value)
            }
        }
    }
    fun onSelectHowling(howling: Howling) = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(howling)
    }
    /**
     * Stores a record for the howling's public key, with true and the howling's end time. This
     * method does not touch uiState.
     */
    fun allowSensitive(howling: Howling) = viewModelScope.launch {
        howlingSensitiveRepository.insert(
            HowlingSensitive(
                howling.data.publicKey,
                true,
                howling.data.howlingEndedAt
            )
        )
    }
}
