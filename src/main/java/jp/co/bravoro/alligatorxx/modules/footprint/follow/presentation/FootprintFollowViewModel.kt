/*
 * Backs a list of follow footprints with a cached paging flow, a UI state fed by two setting
 * flows, and one-shot visit and deletion events. Deleting needs premium; without it, only a
 * premium prompt flag is raised. Otherwise the API call runs on the IO dispatcher and, on result
 * 1, the deleted event fires, the public key is saved in the state and the local row is removed.
 * Undo restores that saved key through the API and reinserts the returned record.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FootprintFollowViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val premiumRepository: PremiumRepository,
    private val repository: FootprintFollowRepository,
    private val apiService: FootprintFollowApiService
): ViewModel() {

    private val _uiState = MutableStateFlow(FootprintFollowUiState())
    val uiState: StateFlow<FootprintFollowUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps loaded pages in the view model's scope, so a collector that restarts reuses
     * them instead of reloading.
     */
    val follows: Flow<PagingData<FootprintFollow>> = repository.getPager()
        .flow
        .cachedIn(viewModelScope)

    /**
     * No replay is configured, so these events reach only collectors active at emit time and are
     * never redelivered.
     */
    private val _deleted = MutableSharedFlow<Boolean>()
    val deleted: SharedFlow<Boolean> = _deleted.asSharedFlow()

    private val _visit = MutableSharedFlow<FootprintFollow>()
    val visit: SharedFlow<FootprintFollow> = _visit.asSharedFlow()

    init {

        // Each setting flow needs its own coroutine because a collect on a continuous flow does
        // not return; both copy the current state so neither overwrites the other's field.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isUserProtection ->
                _uiState.value = _uiState.value.copy(isUserProtection = isUserProtection)
            }
        }
    }

    fun onClick(footprintFollow: FootprintFollow): Job = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(footprintFollow)
    }

    /**
     * 足跡をサーバーとローカルから削除する
     */
    fun delete(footprintFollow: FootprintFollow): Job = viewModelScope.launch(Dispatchers.Main) {
        if (!premiumRepository.isEnabled()) {
            _uiState.value = _uiState.value.copy(isInductionPremiumVisible = true)
            return@launch
        }

        val response = withContext(Dispatchers.IO) {
            apiService.delete(footprintFollow.footprint.publicKey)
        }

        when {
            // Only result 1 counts as success; a null response or any other result leaves the
            // state unchanged with no event.
            response == null -> return@launch

            response.result == 1 -> {
                _deleted.emit(true)
                // The stored key is what undo() restores; a later delete replaces it, so only the
                // latest deletion can be undone.
                _uiState.value = _uiState.value.copy(
                    deleteTargetPublicKey = footprintFollow.footprint.publicKey
                )
                repository.delete(footprintFollow)
            }

            else -> return@launch
        }
    }

    fun dismissInductionPremium(): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isInductionPremiumVisible = false)
    }

    fun undo(): Job = viewModelScope.launch(Dispatchers.Main) {
        // An empty key means nothing is pending, either at start or after a successful undo.
        if (_uiState.value.deleteTargetPublicKey.isEmpty()) {
            return@launch
        }

        val response = withContext(Dispatchers.IO) {
            apiService.undo(_uiState.value.deleteTargetPublicKey)
        } ?: return@launch

        when {
            response.result == 1 -> {
                // Clearing the key prevents a second undo of the same footprint.
                _uiState.value = _uiState.value.copy(deleteTargetPublicKey = "")
                repository.insert(response.data.toRecord())
            }

            else -> return@launch
        }
    }
}
