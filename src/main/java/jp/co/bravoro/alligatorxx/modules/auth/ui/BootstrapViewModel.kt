/*
 * Runs the startup login: it reads the stored key, calls the auth API off the main thread, and
 * then either changes the app status for special result codes or copies the returned user into the
 * repositories and count models. Callers watch the outcome through the login flow, which comes
 * from the repository.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow

class BootstrapViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    private val newsCountModel: NewsCountModel,
    private val messageCountModel: MessageCountModel,
    private val videoLinkCountModel: VideoLinkCountModel,
    private val authRepository: AuthRepository,
    internal val authApiService: AuthApiService,
    private val notificationCountRepository: NotificationCountRepository,
    private val termsOfServiceRepository: StartupTermsOfServiceRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val premiumRepository: PremiumRepository
) : ViewModel() {

    /**
     * Taken straight from the repository; this class never emits into it directly.
     */
    val login: SharedFlow<Boolean> = authRepository.getLogin()

    /**
     * The returned Job lets callers wait for or cancel the attempt; it is cancelled with
     * viewModelScope when the view model is cleared.
     */
    fun attemptLogin(): Job {
        return viewModelScope.launch {
            val authKey = User.getString("auth_key")
            // A null response ends the attempt quietly and leaves every store unchanged.
            val response = withContext(Dispatchers.IO) { authApiService.attemptLogin(authKey) } ?: return@launch
            // Results 8 and 12 stop before any user data is stored and change only the global
            // status, through the singleton rather than the injected model.
            if (response.result == 8) {
                AppStatus.getInstance().setAppStatusSuspend(AppState.MAINTENANCE)
                return@launch
            }
            if (response.result == 12) {
                AppStatus.getInstance().setAppStatusSuspend(AppState.UNAUTHORIZED_ACCESS)
                return@launch
            }
            // A response without data also stops here, after the status checks.
            val currentUser = response.data ?: return@launch
            authRepository.setUserData(currentUser)
            authRepository.setAuthorized(true)
            authRepository.setLogin(true)
            termsOfServiceRepository.setUpdatedAt(currentUser.termsOfServiceUpdatedAt)
            profileImageRepository.saveProfileImages(currentUser.profileImages)
            premiumRepository.setPremiumLimit(currentUser.premiumLimit)
            notificationCountRepository.setCount(currentUser.notificationCount)
            messageCountModel.setCount(currentUser.messageCount)
            newsCountModel.setCount(currentUser.articleCount)
            videoLinkCountModel.setCount(currentUser.videoLinkCount)
            // Called last, so whatever it triggers sees every count and user value already set.
            appStatusModel.login()
        }
    }
}
