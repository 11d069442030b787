/*
 * Feeds the location screen by merging two settings flows into one LocationUiState and turning a
 * position into a paged list of locations. The position comes from the location-setting mode or is
 * set directly. Clicks and search requests leave as SharedFlow events, while the view-based list
 * uses LiveData for refresh, scroll-to-top and the button's visibility. refreshLatLng runs at
 * construction, so a position is requested before any UI collects.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.database.location.Location
import jp.co.bravoro.alligatorxx.modules.location.api.LocationStatus
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationFeature
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class LocationViewModel@Inject constructor(
    private val locationModel: LocationModel,
    private val locationSettingModel: LocationSettingModel,
    private val settingRepository: SettingRepository
): ViewModel() {

    /**
     * Each settings collector in init replaces this with a copy, so the field it does not own
     * keeps its last value.
     */
    private val _uiState = MutableStateFlow(LocationUiState())
    val uiState: StateFlow<LocationUiState> = _uiState.asStateFlow()

    /**
     * Starts null so locations waits for a real position. Because this is a StateFlow, a position
     * equal to the current one emits nothing and does not restart paging.
     */
    private val _latLng = MutableStateFlow<LatLng?>(null)
    val latLng = _latLng.asStateFlow()

    // Restarts paging whenever a new non-null position arrives
    @ExperimentalCoroutinesApi
    val locations: Flow<PagingData<Location>> = _latLng
        .filterNotNull()
        .flatMapLatest { latLng ->
            locationModel.getLocationPager(latLng).flow
        }
        .cachedIn(viewModelScope)

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _visit = MutableSharedFlow<Location>()
    val visit: SharedFlow<Location> = _visit.asSharedFlow()

    private val _shouldOpenLocationSearch = MutableSharedFlow<Unit>()
    val shouldOpenLocationSearch: SharedFlow<Unit> = _shouldOpenLocationSearch.asSharedFlow()

    /**
     * viewModelScope runs on the main dispatcher, so these two read-modify-write updates of
     * _uiState do not interleave.
     */
    init {
        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                _uiState.value = _uiState.value.copy(unitSystem = it)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(isUserProtection = it)
            }
        }
        refreshLatLng()
    }

    /**
     * NORMAL and CAMOUFLAGE both use currentLocation, and TELEPORT uses alternateLocation. A null
     * value reaches latLng but is skipped by locations.
     */
    fun refreshLatLng(): Job = viewModelScope.launch {
        when(locationSettingModel.locationFeature.value) {
            LocationFeature.NORMAL -> { _latLng.emit(locationSettingModel.currentLocation.value) }
            LocationFeature.CAMOUFLAGE -> { _latLng.emit(locationSettingModel.currentLocation.value) }
            LocationFeature.TELEPORT -> { _latLng.emit(locationSettingModel.alternateLocation.value) }
        }
    }

    fun openLocationSearch(): Job = viewModelScope.launch {
        _shouldOpenLocationSearch.emit(Unit)
    }

    fun onUserClick(location: Location): Job = viewModelScope.launch() {
        _visit.emit(location)
    }

    // The view-based list (LocationFragment, location_fragment.xml): a position given by its
    // arguments, its rows' clicks (from LocationModel), pull to refresh and the scroll-to-top button.
    fun setLatLng(latLng: LatLng) {
        // Writes synchronously rather than launching, so the position is in latLng before this
        // returns.
        _latLng.value = latLng
    }

    /**
     * These getters forward to locationModel on every read instead of storing the value here.
     */
    val visitUser get() = locationModel.visitUser
    val visitEvent get() = locationModel.visitEvent
    val openLocationBanner get() = locationModel.openLocationBanner
    val confirmCloseLocationBanner get() = locationModel.confirmCloseLocationBanner

    // The paging path reports no status of its own (LocationApiService answers null on a failure),
    // so nothing is posted here.
    val locationStatus: LiveData<LiveDataEvent<LocationStatus>> = MutableLiveData()

    private val _shouldRefresh = MutableLiveData<LiveDataEvent<Boolean>>()
    fun shouldRefresh(): LiveData<LiveDataEvent<Boolean>> = _shouldRefresh

    /**
     * Each call wraps true in a new LiveDataEvent, so a repeated refresh still posts a fresh value
     * to observers.
     */
    fun refresh() {
        _shouldRefresh.value = LiveDataEvent(true)
    }

    private val _isShowFab = MutableLiveData(false)
    val isShowFab: LiveData<Boolean> = _isShowFab

    private val _scrollTop = MutableLiveData<LiveDataEvent<Boolean>>()
    val scrollTop: LiveData<LiveDataEvent<Boolean>> = _scrollTop

    /**
     * showFab and hideFab use setValue, which needs the main thread, the thread RecyclerView
     * delivers scroll callbacks on.
     */
    val fabScrollListener: RecyclerView.OnScrollListener = object : FabScrollListener() {
        override fun showFab() {
            _isShowFab.value = true
        }

        override fun hideFab() {
            _isShowFab.value = false
        }
    }

    /**
     * Works like refresh: each tap posts a new event, even though the value is always true.
     */
    fun smoothScrollTop() {
        _scrollTop.value = LiveDataEvent(true)
    }
}
