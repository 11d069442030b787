/*
 * Holds the login screen's input state and runs the sign-in sequence. Text edits replace an
 * immutable LoginUiState held in a StateFlow. attemptLogin reads that state, calls the login use
 * case, and reports the outcome either through the shared AppStatus or through one-shot SharedFlow
 * events for missing input, rejected credentials and navigation. On success it stores the email,
 * fetches events and external links in parallel, then chooses the next screen from the stored
 * registration step.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.auth.domain.AttemptLoginResult
import jp.co.bravoro.alligatorxx.modules.auth.domain.AttemptLoginUseCase
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.event.domain.FetchEventsUseCase
import jp.co.bravoro.alligatorxx.modules.external_link.domain.FetchExternalLinksUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class LoginViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    val userPreferencesRepository: UserPreferencesRepository,
    val fetchEventsUseCase: FetchEventsUseCase,
    val fetchExternalLinksUseCase: FetchExternalLinksUseCase,
    private val attemptLoginUseCase: AttemptLoginUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * These event flows keep no replay, so an emission with no active collector is dropped rather
     * than delivered later.
     */
    private val _missingValues = MutableSharedFlow<Boolean>()
    val missingValues: SharedFlow<Boolean> = _missingValues.asSharedFlow()

    private val _loginFailure = MutableSharedFlow<Boolean>()
    val loginFailure: SharedFlow<Boolean> = _loginFailure.asSharedFlow()

    private val _navigation = MutableSharedFlow<LoginNavigation>()
    val navigation: SharedFlow<LoginNavigation> = _navigation.asSharedFlow()

    init {
        // Prefill the email field with the last stored address
        viewModelScope.launch(Dispatchers.Main) {
            val email = withContext(Dispatchers.IO) {
                userPreferencesRepository.email.first().orEmpty()
            }
            // Replaces only the email in whatever state exists when the stored value arrives, so
            // text typed before then is overwritten.
            _uiState.value = _uiState.value.copy(email = TextFieldValue(email))
        }
    }

    fun setEmail(email: TextFieldValue) {
        _uiState.value = _uiState.value.copy(email = email)
    }

    fun setPassword(password: TextFieldValue) {
        _uiState.value = _uiState.value.copy(password = password)
    }

    fun attemptLogin() = viewModelScope.launch {
        // An empty field on either side stops here before any loading flag or network call is
        // touched.
        if (_uiState.value.email.text.isEmpty() || _uiState.value.password.text.isEmpty()) {
            _missingValues.emit(true)
            return@launch
        }
        _uiState.value = _uiState.value.copy(isLoading = true)
        val result = attemptLoginUseCase(
            _uiState.value.email.text,
            _uiState.value.password.text
        )
        // The loading flag is cleared before branching, so every result leaves the screen out of
        // its loading state.
        _uiState.value = _uiState.value.copy(isLoading = false)
        when (result) {
            AttemptLoginResult.SUCCESS -> {
                userPreferencesRepository.setEmail(_uiState.value.email.text)
            }

            // Failures that are not credential errors switch the whole app status instead of
            // showing a login error.
            AttemptLoginResult.FAILURE -> {
                appStatusModel.setAppStatus(AppState.MAINTENANCE)
                return@launch
            }

            AttemptLoginResult.UNAUTHORIZED_ACCESS -> {
                appStatusModel.setAppStatus(AppState.UNAUTHORIZED_ACCESS)
                return@launch
            }

            AttemptLoginResult.LOGIN_FAILURE -> {
                _loginFailure.emit(true)
                return@launch
            }
        }
        // Both fetches run concurrently, and navigation waits until both have finished.
        listOf(
            async { fetchEventsUseCase() },
            async { fetchExternalLinksUseCase() }
        ).awaitAll()
        val registStep = userPreferencesRepository.data.first().registStep

        // For example, a stored step of 0 leads to PROFILE_IMAGE and 1 leads to PROFILE. Any other
        // value, such as 2, marks the app as logged in and opens CONTENT.
        when (registStep) {
            0 -> {
                _navigation.emit(LoginNavigation.PROFILE_IMAGE)
            }

            1 -> {
                _navigation.emit(LoginNavigation.PROFILE)
            }

            else -> {
                appStatusModel.login()
                _navigation.emit(LoginNavigation.CONTENT)
            }
        }
    }
}
