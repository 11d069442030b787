package jp.co.bravoro.alligatorxx.modules.auth.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.auth.api.AuthApiService
import jp.co.bravoro.alligatorxx.modules.auth.api.Data
import jp.co.bravoro.alligatorxx.modules.auth.api.InitialGetResponse
import jp.co.bravoro.alligatorxx.modules.auth.api.LoginCheckResponse
import jp.co.bravoro.alligatorxx.modules.auth.data.AuthRepository
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModel
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.news.NewsCountModel
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceRepository
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for attempting login and saving user data.
 *
 * This class handles the authentication process using either an auth key or email and password.
 * It retrieves user data from the API, saves it to the repository, and updates relevant counts.
 */
class AttemptLoginUseCase @Inject constructor(
    private val newsCountModel: NewsCountModel,
    private val messageCountModel: MessageCountModel,
    private val videoLinkCountModel: VideoLinkCountModel,
    private val authRepository: AuthRepository,
    private val authApiService: AuthApiService,
    private val notificationCountRepository: NotificationCountRepository,
    private val termsOfServiceRepository: StartupTermsOfServiceRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val premiumRepository: PremiumRepository
) {
    /**
     * Attempts to log in using an authentication key.
     *
     * @param authKey The authentication key for login.
     * @return AttemptLoginResult indicating success or failure.
     */
    suspend operator fun invoke(authKey: String): AttemptLoginResult {
        // The API call and all repository writes run on the IO dispatcher, so callers may invoke
        // this from the main thread. The result comes back on the caller's context.
        return withContext(Dispatchers.IO) {
            // Only UnauthorizedException is mapped to a result here. Any other exception from the
            // call, including LoginFailureException, propagates to the caller.
            val response: InitialGetResponse? = try {
                // Attempt to log in with the given auth key
                authApiService.attemptLogin(authKey)
            } catch (_: ApiException.UnauthorizedException) {
                // Return unauthorized if login fails
                return@withContext AttemptLoginResult.UNAUTHORIZED_ACCESS
            }

            // A null response and a response without data both map to FAILURE, and nothing is
            // written in either case.
            val data: Data? = response?.data
            if (null == data) {
                // Return failure if data is null
                return@withContext AttemptLoginResult.FAILURE
            }

            // Save user data and relevant counts to the repositories
            authRepository.setUserData(data)
            // These writes run one after another with no rollback. If one throws, the earlier ones
            // stay saved and the exception leaves invoke instead of a result.
            termsOfServiceRepository.setUpdatedAt(data.termsOfServiceUpdatedAt)
            profileImageRepository.saveProfileImages(data.profileImages)
            premiumRepository.setPremiumLimit(data.premiumLimit)
            notificationCountRepository.setCount(data.notificationCount)
            messageCountModel.setCount(data.messageCount)
            newsCountModel.setCount(data.articleCount)
            videoLinkCountModel.setCount(data.videoLinkCount)

            // Return success if data is saved
            return@withContext AttemptLoginResult.SUCCESS
        }
    }

    /**
     * Attempts to log in using email and password.
     *
     * @param email The user's email address.
     * @param password The user's password.
     * @return AttemptLoginResult indicating success or various failure scenarios.
     */
    suspend operator fun invoke(email: String, password: String): AttemptLoginResult {
        return withContext(Dispatchers.IO) {
            // Unauthorized and login-failure errors become separate results. Any other exception,
            // including other ApiException types, propagates out of invoke.
            val response: LoginCheckResponse? = try {
                // Attempt to log in with the given email and password
                authApiService.attemptLogin(email, password)
            } catch (_: ApiException.UnauthorizedException) {
                // Return unauthorized if login fails
                return@withContext AttemptLoginResult.UNAUTHORIZED_ACCESS
            } catch (_: ApiException.LoginFailureException) {
                // Return login failure if credentials are incorrect
                return@withContext AttemptLoginResult.LOGIN_FAILURE
            }

            // As with the auth-key path, a missing response or missing data yields FAILURE before
            // any write.
            val data: Data? = response?.data
            if (null == data) {
                // Return failure if data is null
                return@withContext AttemptLoginResult.FAILURE
            }

            // Save user data and relevant counts to the repositories
            authRepository.setUserData(data)
            // This is the same write sequence as the auth-key path, so a field added to Data must
            // be saved in both places.
            termsOfServiceRepository.setUpdatedAt(data.termsOfServiceUpdatedAt)
            profileImageRepository.saveProfileImages(data.profileImages)
            premiumRepository.setPremiumLimit(data.premiumLimit)
            notificationCountRepository.setCount(data.notificationCount)
            messageCountModel.setCount(data.messageCount)
            newsCountModel.setCount(data.articleCount)
            videoLinkCountModel.setCount(data.videoLinkCount)

            // Return success if data is saved
            return@withContext AttemptLoginResult.SUCCESS
        }
    }
}
