/*
 * Backs a screen that lets the user add or remove another profile as a favorite. It takes the
 * profile key from saved state and copies the locally stored favorite flag into one UI state. Show
 * and hide calls switch the confirm dialogs on and off. Add and remove call the API off the main
 * thread. When the result is 1, they store the new flag locally, update the state and send a
 * one-shot completion event.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoriteApiService: FavoriteApiService,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(FavoriteUiState())
    val uiState: StateFlow<FavoriteUiState> = _uiState.asStateFlow()

    /**
     * Read as a StateFlow so the init pipeline reacts when the key is set later; until then it
     * stays null and add or remove do nothing.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    /**
     * With no replay or buffer, an emit made while no collector is subscribed is dropped, so the
     * screen must be collecting to see completion.
     */
    private val _favoriteAddCompleted = MutableSharedFlow<Unit>()
    val favoriteAddCompleted: SharedFlow<Unit> = _favoriteAddCompleted.asSharedFlow()

    private val _favoriteRemoveCompleted = MutableSharedFlow<Unit>()
    val favoriteRemoveCompleted: SharedFlow<Unit> = _favoriteRemoveCompleted.asSharedFlow()

    init {
        // Follow the stored favorite of the current profile and mirror it into the UI state
        viewModelScope.launch(Dispatchers.Main) {
            // Null and repeated keys are filtered out, and flatMapLatest drops the lookup for an
            // old key once a new one arrives.
            publicKey
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest {
                    withContext(Dispatchers.IO) {
                        favoriteRepository.find(it)
                    }
                }
                .filterNotNull()
                .collect { favorite ->
                    _uiState.value = _uiState.value.copy(favoriteCompleted = favorite.completed)
                }

        }
    }

    fun showAddConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showAddConfirm = true)
    }

    fun hideAddConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showAddConfirm = false)
    }

    fun add() = viewModelScope.launch(Dispatchers.Main) {
        // The key is checked here and read again after the network call, which relies on it not
        // becoming null in between.
        if (publicKey.value == null) return@launch
        val response = withContext(Dispatchers.IO) {
            favoriteApiService.add(publicKey.value!!)
        } ?: return@launch
        // Only a result of exactly 1 counts as success; any other value leaves the local store and
        // the state unchanged.
        if (response.result == 1) {
            // The local save comes before the state update, so the init pipeline, if it observes
            // the store, sees the same value.
            favoriteRepository.save(publicKey.value!!, true)
            _uiState.value = _uiState.value.copy(favoriteCompleted = true)
            _favoriteAddCompleted.emit(Unit)
        }
    }

    fun showRemoveConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showRemoveConfirm = true)
    }

    fun hideRemoveConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showRemoveConfirm = false)
    }

    /**
     * Mirrors add: after a success it stores false for the key, clears favoriteCompleted and emits
     * on the remove event flow instead.
     */
    fun remove() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch
        val response = withContext(Dispatchers.IO) {
            favoriteApiService.remove(publicKey.value!!)
        } ?: return@launch
        if (response.result == 1) {
            favoriteRepository.save(publicKey.value!!, false)
            _uiState.value = _uiState.value.copy(favoriteCompleted = false)
            _favoriteRemoveCompleted.emit(Unit)
        }
    }

}
