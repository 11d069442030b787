package jp.co.bravoro.alligatorxx.modules.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.auth.api.AuthApiService
import jp.co.bravoro.alligatorxx.modules.auth.data.AuthRepository
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModel
import jp.co.bravoro.alligatorxx.modules.news.NewsCountModel
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceRepository
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModel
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

// ViewModel for Login screen

class LoginViewModel @Inject constructor(
    private val appStatusModel : AppStatus,
    private val newsCountModel : NewsCountModel,
    private val messageCountModel : MessageCountModel,
    private val videoLinkCountModel : VideoLinkCountModel,
    private val authApiService : AuthApiService,
    private val authRepository: AuthRepository,
    private val notificationCountRepository: NotificationCountRepository,
    private val termsOfServiceRepository: StartupTermsOfServiceRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val premiumRepository: PremiumRepository
) : ViewModel() {

    // an object for view rendering
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    // Events for missing login values
    private val _missingValues = MutableSharedFlow<Boolean>()
    val missingValues: SharedFlow<Boolean> = _missingValues.asSharedFlow()

    // Events for login failure
    private val _loginFailure = MutableSharedFlow<Boolean>()
    val loginFailure: SharedFlow<Boolean> = _loginFailure.asSharedFlow()

    // Events for navigation
    private val _navigation = MutableSharedFlow<LoginNavigation>()
    val navigation: SharedFlow<LoginNavigation> = _navigation.asSharedFlow()

    // when ViewModel is created
    init {
        // set value to email input field if the email is available on User class
        _uiState.value = _uiState.value.copy(
            email = User.getString("mail"),
        )
    }

    // when email input is changed
    fun setEmail(email: String) {
        _uiState.value = _uiState.value.copy(email = email)
    }

    // when password input is changed
    fun setPassword(password: String) {
        _uiState.value = _uiState.value.copy(password = password)
    }

    // attempt login
    fun attemptLogin(): Job = viewModelScope.launch {
            // check missing email or password
            if(_uiState.value.email.isEmpty() || _uiState.value.password.isEmpty()) {
                _missingValues.emit(true)
                return@launch
            }

            _uiState.value = _uiState.value.copy(isLoading = true)

            // request login api
            val result = withContext(Dispatchers.IO) {
                authApiService.attemptLogin(
                    _uiState.value.email,
                    _uiState.value.password
                )
            }

            _uiState.value = _uiState.value.copy(isLoading = false)

            // result 12 requires a new login
            if (result?.result == 12) {
                appStatusModel.setAppStatus(AppState.NEED_LOGIN)
                return@launch
            }

            // if login is failed
            if (result?.result == 18) {
                _loginFailure.emit(true)
                return@launch
            }

            // get login response data
            val responseData = result?.data ?: return@launch

            // memory local data
            authRepository.setUserData(responseData)
            authRepository.setAuthorized(true)
            authRepository.setLogin(true)

            // for terms of service
            termsOfServiceRepository.setUpdatedAt(responseData.termsOfServiceUpdatedAt)

            // for profile images
            profileImageRepository.saveProfileImages(responseData.profileImages)

            // for premium
            premiumRepository.setPremiumLimit(responseData.premiumLimit)

            // let User class know currently logged in
            withContext(Dispatchers.IO) {
                User.setString("mail", _uiState.value.email)
                User.setString("password", _uiState.value.password)
                User.save()
            }

            // for notification
            notificationCountRepository.setCount(responseData.notificationCount)

            // for message
            messageCountModel.setCount(responseData.messageCount)

            // news count
            newsCountModel.setCount(responseData.articleCount)

            // video count
            videoLinkCountModel.setCount(responseData.videoLinkCount)

            // update app status
            appStatusModel.login()

            // Determine next screen based on registration step
            when (User.getInt("regist_step")) {
                0 -> _navigation.emit(LoginNavigation.PROFILE_IMAGE)
                1 -> _navigation.emit(LoginNavigation.PROFILE)
                else -> _navigation.emit(LoginNavigation.CONTENT)
            }
    }
}
