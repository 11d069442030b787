/*
 * Drives the sign-up form. setEmail stores the typed address, and entry checks its format, calls
 * the entry API off the main thread, and turns the result or a known exception into one of three
 * modal flags. The hide functions clear those flags, and hideCompleted also emits close. State
 * lives in one StateFlow that is replaced by copy on each change. One-shot signals for a bad
 * address and for closing go out on SharedFlows without replay.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.entry.entry.api.EntryApiService
import jp.co.bravoro.alligatorxx.modules.entry.entry.api.EntryResult
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新規登録: sends the entered address to entry/entry and shows the modal for the result.
 */
@HiltViewModel
class EntryViewModel @Inject constructor(
    private val entryApiService: EntryApiService,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(EntryUiState())
    val uiState: StateFlow<EntryUiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer. An event emitted while nothing collects is dropped, and with
     * collectors present, emit suspends until they take it.
     */
    private val _invalidEmail = MutableSharedFlow<Unit>()
    val invalidEmail = _invalidEmail.asSharedFlow()

    private val _close = MutableSharedFlow<Unit>()
    val close = _close.asSharedFlow()

    fun setEmail(email: String) {
        _uiState.value = _uiState.value.copy(email = email)
    }

    /**
     * Returns the launched Job. It runs on Main so that state writes and emits stay on the UI
     * thread, and it moves to IO only for the network call.
     */
    fun entry() = viewModelScope.launch(Dispatchers.Main) {
        val email = _uiState.value.email

        // メールアドレス形式チェック
        val emailRegex = "^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$".toRegex(RegexOption.IGNORE_CASE)
        // Requires a local part with no @ or whitespace, then one or more labels that each end in
        // a dot, then at least two letters. A domain with no dot fails, and on failure isLoading
        // is never set.
        if (!emailRegex.matches(email)) {
            _invalidEmail.emit(Unit)
            return@launch
        }

        _uiState.value = _uiState.value.copy(isLoading = true)
        val response = try {
            withContext(Dispatchers.IO) {
                // The token and language key are read at call time, so the token is whatever
                // EntryUiState holds when entry runs.
                entryApiService.entry(email, Utils.getLanguageKey(), _uiState.value.recaptchaToken)
            }
        } catch (e: ApiException.UserExistedException) {
            // Both caught cases clear loading and raise their modal without reaching the result
            // switch; other exceptions are not caught here.
            _uiState.value = _uiState.value.copy(isLoading = false, showUserExisted = true)
            return@launch
        } catch (e: ApiException.BanException) {
            // The interceptor maps DISABLE_MAIL_ADDRESS to BanException.
            _uiState.value = _uiState.value.copy(isLoading = false, showEmailDisabled = true)
            return@launch
        }
        // Loading is cleared before the result is read, so every branch below, null included,
        // finishes with loading off.
        _uiState.value = _uiState.value.copy(isLoading = false)

        when (response?.result) {
            EntryResult.SUCCESS -> {
                // The address is saved to preferences only on SUCCESS, before the completed modal
                // is shown.
                userPreferencesRepository.setEmail(email)
                _uiState.value = _uiState.value.copy(showEntryCompleted = true)
            }
            EntryResult.EXIST_USER -> _uiState.value = _uiState.value.copy(showUserExisted = true)
            EntryResult.DISABLE_MAIL_ADDRESS -> _uiState.value = _uiState.value.copy(showEmailDisabled = true)
            // A null response or result leaves every modal hidden.
            null -> Unit
        }
    }

    fun hideUserExisted() {
        _uiState.value = _uiState.value.copy(showUserExisted = false)
    }

    fun hideEmailDisabled() {
        _uiState.value = _uiState.value.copy(showEmailDisabled = false)
    }

    /**
     * Registration mail is sent, so closing the modal also leaves the screen.
     */
    fun hideCompleted() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showEntryCompleted = false)
        // The flag is cleared before close is emitted. emit is a suspending call, which is why
        // this runs inside a launched coroutine.
        _close.emit(Unit)
    }
}
