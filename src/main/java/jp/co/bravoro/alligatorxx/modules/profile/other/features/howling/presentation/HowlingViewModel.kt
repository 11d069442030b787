/*
 * Tracks one profile's howling state for a key read from saved state. It watches the repository
 * for that key and copies the howling fields into a UI state flow. It can also record locally that
 * the sensitive mask was hidden, and send an appeal to the server, reporting success through a
 * one-shot event flow. Both actions do nothing while the key is absent.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApiService
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HowlingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val howlingApiService: HowlingApiService,
    private val howlingRepository: HowlingRepository,
    private val howlingSensitiveRepository: HowlingSensitiveRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(HowlingUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts as null and re-emits whenever the "public_key" saved-state entry changes, so each
     * collector filters out nulls.
     */
    private val publicKey = savedStateHandle.getStateFlow("public_key", null as String?)

    private val _appealed = MutableSharedFlow<Unit>()
    /**
     * Has no replay, so a success emitted while nothing is collecting is lost.
     */
    val appealed = _appealed.asSharedFlow()

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the previous key's repository flow when a new key arrives, so
            // stale results cannot overwrite newer ones; null emissions leave the last fields in
            // place.
            publicKey
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest { howlingRepository.find(it) }
                .filterNotNull()
                .collect {
                    _uiState.value = _uiState.value.copy(
                        howlingType = it.data.howlingType,
                        howlingMessage = it.data.howlingMessage,
                        howlingEndTime = it.data.howlingEndTime,
                        isDisplayable = it.isDisplayable
                    )
                }
        }
        // Runs separately, so the key reaches the UI state even before any repository data
        // arrives.
        viewModelScope.launch {
            publicKey.filterNotNull().collect {
                _uiState.value = _uiState.value.copy(publicKey = it)
            }
        }
    }

    fun hideSensitiveMask() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) {
            return@launch
        }
        withContext(Dispatchers.IO) {
            // Stores the current end time from state, which is still the HowlingUiState default if
            // nothing has loaded yet.
            howlingSensitiveRepository.insert(
                HowlingSensitive(
                    publicKey.value!!,
                    true,
                    _uiState.value.howlingEndTime
                )
            )
        }
    }

    fun appeal() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) {
            return@launch
        }
        val response = withContext(Dispatchers.IO) {
            howlingApiService.appeal(publicKey.value!!)
        } ?: return@launch
        // Only a result of 1 emits the event; any other value emits nothing.
        if (response.result == 1) {
            _appealed.emit(Unit)
        }
    }

}
