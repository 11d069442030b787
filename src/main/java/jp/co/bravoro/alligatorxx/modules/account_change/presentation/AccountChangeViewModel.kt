/*
 * Runs a two-step email change. First the entered address is format-checked and sent to the API,
 * and on a success result it is stored as a temporary address and a mail-sent flag is raised. Then
 * the entered code is sent, and once it is accepted the temporary address is saved to user
 * preferences and cleared. Screen state is one StateFlow updated on the main dispatcher, while
 * failures and completion go out as one-off SharedFlow events.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.account_change.api.AccountChangeApiService
import jp.co.bravoro.alligatorxx.modules.account_change.data.AccountChangeRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class AccountChangeViewModel @Inject constructor(
    private val apiService: AccountChangeApiService,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val accountChangeRepository: AccountChangeRepository
) : ViewModel() {

    /**
     * Every change replaces the state with a copy, so collectors see each update.
     */
    private val _uiState = MutableStateFlow(AccountChangeUiState())
    val uiState: StateFlow<AccountChangeUiState> = _uiState.asStateFlow()

    /**
     * These event flows have no replay, so an event emitted while nothing collects is dropped.
     */
    private val _emailMissing = MutableSharedFlow<Unit>()
    val emailMissing: SharedFlow<Unit> = _emailMissing.asSharedFlow()

    private val _authCodeMissing = MutableSharedFlow<Unit>()
    val authCodeMissing: SharedFlow<Unit> = _authCodeMissing.asSharedFlow()

    private val _invalidAuthCode = MutableSharedFlow<Unit>()
    val invalidAuthCode: SharedFlow<Unit> = _invalidAuthCode.asSharedFlow()

    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()


    /**
     * Prefills the field with any temporary address left by an unfinished change, reading the
     * stored value once.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(email = TextFieldValue(accountChangeRepository.getTempEmail().first()))
        }
    }


    fun setEmail(email: TextFieldValue) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(email = email)
    }


    fun setAuthCode(code: TextFieldValue) = viewModelScope.launch(Dispatchers.Main) {
        // An edit longer than six characters is ignored entirely, so pasting "1234567" keeps the
        // previous code.
        if (code.text.length > 6) {
            return@launch
        }
        _uiState.value = _uiState.value.copy(authCode = code)
    }

    private fun showMailSent() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isMailSent = true)
    }

    fun hideMailSent() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isMailSent = false)
    }


    fun sendEmail() = viewModelScope.launch(Dispatchers.Main) {
        val email = _uiState.value.email.text

        if (!Regex("^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$", RegexOption.IGNORE_CASE).matches(email)) {
            _emailMissing.emit(Unit)
            return@launch
        }

        val result = try {
            withContext(Dispatchers.IO) {
                apiService.sendMail(email)
            } ?: return@launch
        } catch (e: ApiException.BadMailAddressException) {
            _emailMissing.emit(Unit)
            return@launch
        }

        // Only result 1 stores the address and shows the notice; other values end silently.
        if (result.result == 1) {
            accountChangeRepository.setTempEmail(email)
            showMailSent()
        }
    }


    fun sendCode() = viewModelScope.launch(Dispatchers.Main) {

        val code = _uiState.value.authCode.text

        // Only an empty code counts as missing.
        if (code == "") {
            _authCodeMissing.emit(Unit)
            return@launch
        }

        val result = try {
            withContext(Dispatchers.IO) {
                apiService.sendAuthCode(code)
            } ?: return@launch
        } catch (e: ApiException.InvalidAuthCodeException) {
            _invalidAuthCode.emit(Unit)
            return@launch
        }

        if (result.result != 1) {
            return@launch
        }

        // Saves the pending address stored when mail was sent, not the field's current text.
        val email = accountChangeRepository.getTempEmail().first()
        userPreferencesRepository.setEmail(email)
        // Clearing after saving stops a later screen from prefilling the finished address.
        accountChangeRepository.removeTempEmail()

        _success.emit(Unit)
    }
}
