/*
 * Validates the stored auth key at start-up and routes the user. A missing key or some login
 * results set a global AppState on AppStatus. A successful login first preloads events and
 * external links, then emits a LoginNavigation target chosen from the saved registration step.
 * Each attemptLogin call launches in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BootstrapViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val fetchEventsUseCase: FetchEventsUseCase,
    private val fetchExternalLinksUseCase: FetchExternalLinksUseCase,
    private val attemptLoginUseCase: AttemptLoginUseCase
) : ViewModel() {

    /**
     * There is no replay buffer, so a target emitted while nothing collects is dropped; the UI
     * should collect before calling attemptLogin.
     */
    private val _navigation = MutableSharedFlow<LoginNavigation>()
    val navigation: SharedFlow<LoginNavigation> = _navigation.asSharedFlow()

    fun attemptLogin(): Job = viewModelScope.launch {
        val token = userPreferencesRepository.authKey.first()
        // A missing key means there was no prior sign-in; the status is set without any
        // navigation.
        if (token == null) {
            appStatusModel.setAppStatus(AppState.UNAUTHORIZED_ACCESS)
            return@launch
        }

        when (attemptLoginUseCase(token)) {
            // This result ends the attempt with no status change and no navigation.
            AttemptLoginResult.LOGIN_FAILURE -> {
                return@launch
            }
            // Both fetches must finish first; if either throws, awaitAll rethrows and the
            // coroutine ends before any navigation.
            AttemptLoginResult.SUCCESS -> {
                // Load events and external links in parallel before navigating
                listOf(
                    async { fetchEventsUseCase.invoke() },
                    async { fetchExternalLinksUseCase.invoke() }
                ).awaitAll()
            }
            AttemptLoginResult.FAILURE -> {
                appStatusModel.setAppStatus(AppState.MAINTENANCE)
                return@launch
            }
            AttemptLoginResult.UNAUTHORIZED_ACCESS -> {
                appStatusModel.setAppStatus(AppState.UNAUTHORIZED_ACCESS)
                return@launch
            }
        }

        // Step 0 sends PROFILE_IMAGE and 1 sends PROFILE; any other value, such as 2, marks the
        // app logged in before emitting CONTENT.
        when (userPreferencesRepository.registrationStep.first()) {
            0 -> _navigation.emit(LoginNavigation.PROFILE_IMAGE)
            1 -> _navigation.emit(LoginNavigation.PROFILE)
            else -> {
                appStatusModel.login()
                _navigation.emit(LoginNavigation.CONTENT)
            }
        }
    }

}
