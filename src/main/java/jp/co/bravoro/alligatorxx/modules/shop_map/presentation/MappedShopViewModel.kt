/*
 * Holds the state of a map screen of shops and reruns the shop search when the filters, the map
 * bounds or a refresh request change. Map callbacks write the current bounds into uiState. A
 * combined flow in init starts a search with those stored bounds, but only once onMapLoaded has
 * set the loaded flag. Both toggle methods share one click timestamp, so a coupon tap and a
 * category tap made close together also cancel each other. An empty search result emits once on
 * shopNotFound.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_map.domain.FetchMappedShopCategoriesUseCase
import jp.co.bravoro.alligatorxx.modules.shop_map.domain.SearchMappedShopUseCase
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MappedShopViewModel @Inject constructor(
    private val repository: MappedShopRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val fetchCategories: FetchMappedShopCategoriesUseCase,
    private val search: SearchMappedShopUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(MappedShopUiState())
    val uiState: StateFlow<MappedShopUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so new collectors reuse them instead of
     * starting a new paging load.
     */
    val shopCategories: Flow<PagingData<MappedShopCategory>> =
        repository.getCategoriesPager().flow.cachedIn(viewModelScope)

    private val hasCoupon = MutableStateFlow(false)
    private val isMapLoaded = MutableStateFlow(false)

    /**
     * Stores a timestamp only so that each refresh call emits a new value. StateFlow drops equal
     * values, so two refreshes in the same millisecond start a single search.
     */
    private val refresh = MutableStateFlow(0L)
    /**
     * Shared by toggleHasCoupon and toggleSelectedCategory.
     */
    private var lastClickTime = MutableStateFlow(0L)
    // Clicks within this period after the previous one are ignored
    private val clickDebouncePeriod = 500.milliseconds.inWholeMilliseconds
    private val _shopNotFound = MutableSharedFlow<Unit>()
    val shopNotFound: SharedFlow<Unit> = _shopNotFound.asSharedFlow()

    fun toggleHasCoupon(): Job = viewModelScope.launch(Dispatchers.Main) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: the last accepted tap was at 1000 ms. A tap at 1400 gives 400 <= 500 and is
        // ignored, while a tap at 1501 is accepted. Only accepted taps update lastClickTime, so
        // ignored taps do not extend the window.
        if (currentTimeMillis - lastClickTime.value <= clickDebouncePeriod) {
            return@launch
        }
        lastClickTime.emit(currentTimeMillis)
        // The flipped value reaches uiState.hasCoupon through the init collector, and it also
        // starts a new search through combine.
        hasCoupon.emit(hasCoupon.value.not())
    }

    fun onMapLoaded(
        northeastLat: Double,
        northeastLng: Double,
        southwestLat: Double,
        southwestLng: Double,
        centerLat: Double,
        centerLng: Double,
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            northeastLat = northeastLat,
            northeastLng = northeastLng,
            southwestLat = southwestLat,
            southwestLng = southwestLng,
            centerLat = centerLat,
            centerLng = centerLng,
        )
        // The bounds are written before the flag, so the first search combine triggers reads real
        // bounds. Later calls emit true again, which StateFlow drops, so they only update the
        // bounds.
        isMapLoaded.emit(true)
    }

    fun onCameraIdle(
        movedManually: Boolean,
        northeastLat: Double,
        northeastLng: Double,
        southwestLat: Double,
        southwestLng: Double,
        centerLat: Double,
        centerLng: Double,
        zoom: Float
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            northeastLat = northeastLat,
            northeastLng = northeastLng,
            southwestLat = southwestLat,
            southwestLng = southwestLng,
            centerLat = centerLat,
            centerLng = centerLng,
            zoom = zoom,
        )

        // Only a manual camera move marks the view refreshable. No search starts here; the user
        // has to call refresh.
        if (movedManually) {
            _uiState.value = _uiState.value.copy(
                refreshable = true
            )
        }
    }

    fun refresh(
        northeastLat: Double,
        northeastLng: Double,
        southwestLat: Double,
        southwestLng: Double,
        centerLat: Double,
        centerLng: Double,
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        // Clears refreshable together with the new bounds, before the refresh value triggers the
        // search.
        _uiState.value = _uiState.value.copy(
            northeastLat = northeastLat,
            northeastLng = northeastLng,
            southwestLat = southwestLat,
            southwestLng = southwestLng,
            centerLat = centerLat,
            centerLng = centerLng,
            refreshable = false,
        )
        refresh.emit(System.currentTimeMillis())
    }

    fun setFocusedShopId(focusedShopId: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            focusedShopId = focusedShopId,
        )
    }

    init {
        // Runs once on IO when the ViewModel is created, and its result is not used here.
        viewModelScope.launch(Dispatchers.IO) { fetchCategories() }

        viewModelScope.launch(Dispatchers.Main) {
            hasCoupon.collect { hasCoupon ->
                _uiState.value = _uiState.value.copy(
                    hasCoupon = hasCoupon
                )
            }
        }

        // Search again whenever the filters change or a refresh is requested, once the map is loaded
        viewModelScope.launch(Dispatchers.Main) {
            // combine emits nothing until all four flows have a value, so getSelectedCategories
            // must emit before any search runs. The refresh value is discarded and serves only as
            // a trigger.
            combine(
                repository.getSelectedCategories(),
                hasCoupon,
                isMapLoaded,
                refresh
            ) { selectedCategories, hasCoupon, isMapLoaded, _ ->
                Triple(selectedCategories, hasCoupon, isMapLoaded)
            }.collectLatest { (selectedCategories, hasCoupon, isMapLoaded) ->
                if (isMapLoaded.not()) return@collectLatest
                // collectLatest cancels this block when a newer combination arrives during the
                // search. A stale result therefore never overwrites uiState.
                val shops = withContext(Dispatchers.IO) {
                    search(
                        selectedCategories = selectedCategories,
                        hasCoupon = hasCoupon,
                        northeastLat = _uiState.value.northeastLat,
                        northeastLng = _uiState.value.northeastLng,
                        southwestLat = _uiState.value.southwestLat,
                        southwestLng = _uiState.value.southwestLng,
                        centerLat = _uiState.value.centerLat,
                        centerLng = _uiState.value.centerLng,
                    )
                }
                // Focus moves to the first shop found, or becomes null when the list is empty. Any
                // earlier setFocusedShopId choice is lost.
                _uiState.value = _uiState.value.copy(
                    focusedShopId = shops.firstOrNull()?.data?.id,
                    shops = shops
                )
                if (shops.isEmpty()) {
                    _shopNotFound.emit(Unit)
                }
            }
        }

        viewModelScope.launch {
            // A null unit is skipped, so the previous unit stays in uiState.
            userPreferencesRepository.unit.collect { mapSystem ->
                _uiState.value = _uiState.value.copy(
                    unit = mapSystem ?: return@collect
                )
            }
        }

        viewModelScope.launch {
            userPreferencesRepository.language.collect { languageId ->
                _uiState.value = _uiState.value.copy(
                    language = Language.find(languageId)
                )
            }
        }
    }

    fun toggleSelectedCategory(category: MappedShopCategory): Job =
        viewModelScope.launch(Dispatchers.Main) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime.value <= clickDebouncePeriod) {
                return@launch
            }
            lastClickTime.emit(currentTimeMillis)
            withContext(Dispatchers.IO) {
                // Only the repository is updated here. The next search depends on
                // getSelectedCategories emitting the new selection into combine.
                repository.insertCategory(category.data.copy(isSelected = category.data.isSelected.not()))
            }
        }
}
