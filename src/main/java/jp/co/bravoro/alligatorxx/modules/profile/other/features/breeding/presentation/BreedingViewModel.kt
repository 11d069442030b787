/*
 * Drives a breeding screen for one profile whose public key is read from saved state. The init
 * block watches that key, loads the stored breeding record on the IO dispatcher and copies its
 * completed and privacy flags into the UI state. breeding() calls the API, then either marks the
 * record completed locally and reports the remaining slots, or handles the limit and already-bred
 * failures. One-shot events go out through shared flows with no replay, so an emission reaches
 * only collectors active at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class BreedingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val breedingApiService: BreedingApiService,
    private val breedingRepository: BreedingRepository
): ViewModel() {
    private val _uiState = MutableStateFlow(BreedingUiState())
    val uiState: StateFlow<BreedingUiState> = _uiState.asStateFlow()
    /**
     * Stays null until the "public_key" entry is set; breeding() and openBreedingList() return
     * early while it is null.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>(KEY, null)
    private val _bred = MutableSharedFlow<Unit>()
    val bred: SharedFlow<Unit> = _bred.asSharedFlow()
    private val _breedingCompleted = MutableSharedFlow<Unit>()
    val breedingCompleted: SharedFlow<Unit> = _breedingCompleted.asSharedFlow()
    private val _openBreedingList = MutableSharedFlow<String>()
    val openBreedingList: SharedFlow<String> = _openBreedingList.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
                @OptIn(ExperimentalCoroutinesApi::class)
                publicKey.filterNotNull()
                    .distinctUntilChanged()
                    .flatMapLatest { publicKey ->
                        withContext(Dispatchers.IO) {
                            breedingRepository.find(publicKey)
                        }
                    }
                    .filterNotNull()
                    .collect { breeding ->
                        _uiState.value = _uiState.value.copy(
                            breedingCompleted = breeding.completed,
                            privacyMode = breeding.privacyMode
                        )
                    }
        }
    }

    fun showConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = true)
    }

    fun hideConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = false)
    }

    fun breeding(): Job = viewModelScope.launch(Dispatchers.Main) {
            val publicKey = publicKey.value ?: return@launch
            val response = try {
                withContext(Dispatchers.IO) {
                    breedingApiService.breeding(publicKey)
                }
            } catch (e: ApiException.BreedingLimitException) {
                showBreedingLimit()
                return@launch
            } catch (e: ApiException.BredException) {
                _uiState.value = _uiState.value.copy(
                    breedingCompleted = true
                )
                _bred.emit(Unit)
                return@launch
            } ?: return@launch
            // Runs on the Main dispatcher, outside the IO context used for the API call.
            breedingRepository.completed(publicKey)
            _uiState.value = _uiState.value.copy(
                breedingCompleted = true,
                remainingCount = response.maxBreedingSlot - response.count
            )
            _breedingCompleted.emit(Unit)
    }

    fun openBreedingList(): Job = viewModelScope.launch(Dispatchers.Main) {
        val publicKey = publicKey.value ?: return@launch
        _openBreedingList.emit(publicKey)
    }

    /**
     * Updates state directly instead of launching a coroutine like the Job-returning methods.
     */
    fun showBreedingLimit() {
        _uiState.value = _uiState.value.copy(isBreedingLimit = true)
    }

    fun hideBreedingLimit() {
        _uiState.value = _uiState.value.copy(isBreedingLimit = false)

    }

    companion object {
        private const val KEY = "public_key"
    }
}
