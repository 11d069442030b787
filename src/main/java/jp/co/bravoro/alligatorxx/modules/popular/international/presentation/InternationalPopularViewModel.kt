/*
 * Exposes a paged list of international popular entries and a UI state that mirrors two settings.
 * The paging flow is built once from the repository's pager and cached in viewModelScope. The init
 * block starts two collectors that copy unitSystem and isUserProtection into the state for as long
 * as the ViewModel lives.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopular
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InternationalPopularViewModel @Inject constructor(
    private val internationalPopularRepository: InternationalPopularRepository,
    private val settingRepository: SettingRepository
): ViewModel() {
    private val _uiState = MutableStateFlow(InternationalPopularUiState())
    val uiState: StateFlow<InternationalPopularUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that resubscribes after a
     * configuration change gets the cached pages instead of triggering a new load.
     */
    val internationalPopulars: Flow<PagingData<InternationalPopular>> = internationalPopularRepository.getPager().flow.cachedIn(viewModelScope)

    init {
        // Each collector copies the current state, which keeps the field written by the other
        // collector.
        viewModelScope.launch {  settingRepository.unitSystem.collect {
            _uiState.value = _uiState.value.copy(unitSystem = it)
        } }
        viewModelScope.launch {  settingRepository.isUserProtection.collect {
            _uiState.value = _uiState.value.copy(isUserProtection = it)
        } }
    }
}
