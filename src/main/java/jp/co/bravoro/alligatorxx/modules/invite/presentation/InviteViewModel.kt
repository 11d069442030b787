/*
 * Holds the state of an invite screen and sends an invitation mail. A StateFlow carries the
 * entered email and the confirm-dialog flag, while two SharedFlows signal a bad or missing address
 * and a successful send. Each state change launches in viewModelScope on the main dispatcher, and
 * only the API call moves to the IO dispatcher. sendInvite passes the current email text to
 * sendMail.
 */
package jp.co.bravoro.alligatorxx.modules.invite.presentation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.invite.api.InviteApiService
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteViewModel @Inject constructor(
    private val apiService: InviteApiService
) : ViewModel() {

    private val _uiState = MutableStateFlow(InviteUiState())
    val uiState: StateFlow<InviteUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _emailMissing = MutableSharedFlow<Unit>()
    val emailMissing: SharedFlow<Unit> = _emailMissing.asSharedFlow()

    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()

    fun setEmail(email: TextFieldValue): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(email = email)
        }

    fun showSendInviteConfirm(): Job =
        viewModelScope.launch(Dispatchers.Main) {
            // Only emptiness is checked here, and the address format is checked later in sendMail.
            if (_uiState.value.email.text.isNotEmpty()) {
                _uiState.value = _uiState.value.copy(showSendInviteConfirm = true)
            } else {
                _emailMissing.emit(Unit)
            }
        }

    fun hideSendInviteConfirm(): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(showSendInviteConfirm = false)
        }

    /** Sets the ui state to what [block] makes of the current one (the dialog flags). */
    fun toggleFlag(block: InviteUiState.() -> InviteUiState): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.block()
        }

    /**
     * The email text is read at call time, before the launched coroutine runs.
     */
    fun sendInvite(): Job = sendMail(_uiState.value.email.text)

    fun sendMail(email: String): Job =
        viewModelScope.launch(Dispatchers.Main) {

            // Local part without '@' or whitespace, domain (any case) with a TLD of two or more letters
            if (!Regex("^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$", RegexOption.IGNORE_CASE).matches(email)) {
                _emailMissing.emit(Unit)
                return@launch
            }

            val response = try {
                withContext(Dispatchers.IO) {
                    apiService.sendMail(email)
                }
            } catch (exception: ApiException.BadMailAddressException) {
                _emailMissing.emit(Unit)
                return@launch
            }

            // A null response ends the send with no event at all.
            if (response == null) {
                return@launch
            }
            // Any result other than 1 also emits nothing.
            if (response.result == 1) {
                _success.emit(Unit)
            }
        }

}
