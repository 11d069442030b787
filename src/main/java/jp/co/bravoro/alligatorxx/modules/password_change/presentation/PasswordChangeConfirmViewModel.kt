/*
 * Drives the password change confirmation form by keeping the entered password and a success flag
 * in a state flow, and by reporting input problems as one-shot events. changePassword reads the
 * current password from that state and an auth key from saved state. It checks the password
 * locally and sends it on the IO dispatcher. On a result of 1 it stores the password, clears the
 * temporary email and sets the success flag.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.password_change.api.PasswordChangeApiService
import jp.co.bravoro.alligatorxx.modules.password_change.data.PasswordChangeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class PasswordChangeConfirmViewModel @Inject constructor(
    private val apiService: PasswordChangeApiService,
    private val savedStateHandle: SavedStateHandle,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val passwordChangeRepository: PasswordChangeRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PasswordChangeConfirmUiState())
    val uiState: StateFlow<PasswordChangeConfirmUiState> = _uiState.asStateFlow()

    /**
     * These events have no replay, so an event emitted while nothing collects is not kept.
     */
    private val _passwordMissing = MutableSharedFlow<Unit>()
    val passwordMissing: SharedFlow<Unit> = _passwordMissing.asSharedFlow()

    private val _invalidPassword = MutableSharedFlow<Unit>()
    val invalidPassword: SharedFlow<Unit> = _invalidPassword.asSharedFlow()

    fun setPassword(password: TextFieldValue): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(password = password)
    }

    private fun showSuccess(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showSuccess = true)
    }

    fun changePassword(): Job = viewModelScope.launch(Dispatchers.Main) {
        // Without an auth_key, the request ends quietly with no event.
        val authKey = savedStateHandle.get<String>("auth_key") ?: return@launch
        val password = _uiState.value.password.text

        if (password.isEmpty()) {
            _passwordMissing.emit(Unit)
            return@launch
        }

        // Allows 6 to 32 characters inclusive, so "abc" (3) is rejected and "abcdef" (6) passes.
        if (password.length < 6 || password.length > 32) {
            _invalidPassword.emit(Unit)
            return@launch
        }

        // A null response ends the request with no event, and only InvalidPasswordException is
        // caught, so other errors pass on.
        val response = try {
            withContext(Dispatchers.IO) {
                apiService.changePassword(password, authKey)
            } ?: return@launch
        } catch (e: ApiException.InvalidPasswordException) {
            _invalidPassword.emit(Unit)
            return@launch
        }

        // Any other result leaves the state unchanged.
        if (response.result == 1) {
            userPreferencesRepository.setPassword(password)
            passwordChangeRepository.removeTempEmail()
            showSuccess()
        }
    }
}
