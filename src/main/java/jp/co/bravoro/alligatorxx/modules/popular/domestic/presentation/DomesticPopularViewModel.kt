/*
 * Exposes a paged list of domestic popular entries and a UI state kept in step with two settings.
 * The pager flow is cached in viewModelScope, and init starts two collectors that copy each
 * unit-system and user-protection emission into the state flow.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DomesticPopularViewModel @Inject constructor(
    private val domesticPopularRepository: DomesticPopularRepository,
    private val settingRepository: SettingRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(DomesticPopularUiState())
    val uiState: StateFlow<DomesticPopularUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps loaded pages for the life of viewModelScope, so a screen that collects again,
     * for example after rotation, gets the same pages instead of a fresh load.
     */
    val domesticPopulars: Flow<PagingData<DomesticPopular>> =
        domesticPopularRepository.getPager()
            .flow
            .cachedIn(viewModelScope)

    init {
        // Each setting gets its own coroutine because collect suspends until its flow ends, so a
        // second collect placed after the first would not run while the first flow stays open.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { system ->
                _uiState.value = _uiState.value.copy(unitSystem = system)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { enabled ->
                _uiState.value = _uiState.value.copy(isUserProtection = enabled)
            }
        }
    }
}
