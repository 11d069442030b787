package jp.co.bravoro.alligatorxx.modules.withdrawal.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.withdrawal.api.WithdrawalApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WithdrawalViewModel @Inject constructor(
    private val apiService: WithdrawalApiService,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(WithdrawalUiState())
    val uiState: StateFlow<WithdrawalUiState> = _uiState.asStateFlow()

    private val _withdrawn = MutableSharedFlow<Unit>()
    val withdrawn = _withdrawn.asSharedFlow()

    fun showConfirm() {
        _uiState.value = _uiState.value.copy(showConfirm = true)
    }

    fun hideConfirm() {
        _uiState.value = _uiState.value.copy(showConfirm = false)
    }

    /**
     * Runs only after the confirm dialog's yes. Local user data is cleared once a response
     * arrives; a failed request leaves everything as it was.
     */
    fun withdrawal() = viewModelScope.launch(Dispatchers.Main) {
        if (_uiState.value.isLoading) return@launch
        _uiState.value = _uiState.value.copy(isLoading = true, showConfirm = false)
        val response = withContext(Dispatchers.IO) { apiService.withdrawal() }
        _uiState.value = _uiState.value.copy(isLoading = false)
        if (response == null) return@launch

        User.clear()
        userPreferencesRepository.clear()
        _withdrawn.emit(Unit)
    }
}
