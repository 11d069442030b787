/*
 * Runs a two-step password-change screen: first it mails a code to an address, then it submits
 * that code together with the same address. All field input lives in one StateFlow of
 * PasswordChangeUiState, and each setter replaces it with a copy on the main dispatcher. Errors
 * and navigation go out on separate SharedFlows instead. A successful sendMail saves the address
 * as the temporary email, which the init block reads back first.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.password_change.api.PasswordChangeApiService
import jp.co.bravoro.alligatorxx.modules.password_change.data.PasswordChangeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class PasswordChangeViewModel @Inject constructor(
    private val apiService: PasswordChangeApiService,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val passwordChangeRepository: PasswordChangeRepository,
): ViewModel() {

    private val _uiState = MutableStateFlow(PasswordChangeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, an emit made while nothing is collecting is dropped, so the screen must be
     * collecting before sendMail or sendCode runs.
     */
    private val _navEvent = MutableSharedFlow<String?>()
    val navEvent = _navEvent.asSharedFlow()

    private val _emailMissing = MutableSharedFlow<Unit>()
    val emailMissing = _emailMissing.asSharedFlow()

    private val _authCodeMissing = MutableSharedFlow<Unit>()
    val authCodeMissing = _authCodeMissing.asSharedFlow()

    private val _invalidAuthCode = MutableSharedFlow<Unit>()
    val invalidAuthCode = _invalidAuthCode.asSharedFlow()

    // 一時保存したメールアドレスが無ければ登録済みのメールアドレスを使う
    init {
        viewModelScope.launch(Dispatchers.Main) {
            val current = _uiState.value
            val tempEmail = passwordChangeRepository.getTempEmail().first()
            // The registered address is used only when the temporary one is empty, and a null
            // registered address becomes an empty field.
            val newEmail = tempEmail.ifEmpty { userPreferencesRepository.email.first().orEmpty() }
            _uiState.value = current.copy(email = TextFieldValue(text = newEmail))
        }
    }

    fun setEmail(email: TextFieldValue) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(email = email)
    }

    fun setAuthCode(code: TextFieldValue) = viewModelScope.launch(Dispatchers.Main) {
        // Longer input is ignored, so the field keeps its old value; typing a seventh digit onto
        // "123456" leaves "123456".
        if(code.text.length > 6) return@launch
        _uiState.value = _uiState.value.copy(authCode = code)
    }

    private fun showMailSent() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMailSent = true)
    }

    fun hideMailSent() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMailSent = false)
    }

    fun sendMail() = viewModelScope.launch(Dispatchers.Main) {
        val email = _uiState.value.email.text

        // メールアドレス形式チェック
        val emailRegex = "^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$".toRegex(RegexOption.IGNORE_CASE)
        if(!emailRegex.matches(email)) {
            _emailMissing.emit(Unit)
            return@launch
        }

        // A null response ends silently with no event, and other ApiException types propagate out
        // of the coroutine.
        val response = try {
            withContext(Dispatchers.IO){ apiService.sendMail(email) }
        } catch(e: ApiException.BadMailAddressException) {
            _emailMissing.emit(Unit)
            return@launch
        } ?: return@launch

        // Only result 1 counts as sent, and any other value leaves the state unchanged.
        if(response.result == 1) {
            passwordChangeRepository.setTempEmail(email)
            showMailSent()
        }
    }

    fun sendCode() = viewModelScope.launch(Dispatchers.Main) {
        val authCode = _uiState.value.authCode.text
        val email = _uiState.value.email.text

        // Only emptiness is checked here, since setAuthCode already caps the length at six.
        if(authCode == "") {
            _authCodeMissing.emit(Unit)
            return@launch
        }

        val response = try {
            withContext(Dispatchers.IO){ apiService.sendAuthCode(email, authCode) }
        } catch(e: ApiException.BadMailAddressException) {
            _emailMissing.emit(Unit)
            return@launch
        } catch(e: ApiException.InvalidAuthCodeException) {
            _invalidAuthCode.emit(Unit)
            return@launch
        } ?: return@launch

        if(response.result == 1) {
            // 次の画面へ遷移
            val authKey = response.data.authKey
            // Collectors receive the authKey from the response data, which may be null because the
            // flow type allows it.
            _navEvent.emit(authKey)
        }
    }

}
