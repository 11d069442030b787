/*
 * Checks every HTTP response before it reaches the caller and turns failures into typed
 * ApiException throws. Network errors, 5xx statuses, unreadable bodies and bodies that are not a
 * JSON object all set the shared AppStatus to FAILURE. A JSON body with a result field is mapped
 * through Result.get to a specific exception, and some codes also move AppStatus to an app-wide
 * state such as maintenance or login required. Responses that pass are returned with a body
 * rebuilt from the text already read, so later stages can still read it.
 */
package jp.co.bravoro.alligatorxx.modules.net

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.net.Result
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class GlobalResponseInterceptor @Inject constructor(private val appStatus: AppStatus) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any exception from the rest of the chain, such as a timeout or lost connectivity, is
        // replaced by FailureException.
        val originalResponse = try {
            chain.proceed(request)
        } catch (exc: Exception) {
            appStatus.setAppStatus(AppState.FAILURE)
            throw ApiException.FailureException()
        }
        // Server errors are rejected before the body is read. Closing the body releases the
        // connection, because nothing will consume it.
        if (originalResponse.code in 500..599) {
            originalResponse.body?.close()
            appStatus.setAppStatus(AppState.FAILURE)
            throw ApiException.FailureException()
        }
        // string() reads the whole body and can be called only once. A missing body or a failed
        // read both end up as null and are handled by the check below.
        val responseString = try {
            originalResponse.body?.string()
        } catch (exc: Exception) {
            null
        }
        if (responseString == null) {
            appStatus.setAppStatus(AppState.FAILURE)
            throw ApiException.FailureException()
        }
        // A body that parses but is not a JSON object, for example an array or an HTML page, also
        // counts as a failure.
        val responseJson = try {
            JSONObject(responseString)
        } catch (exc: Exception) {
            appStatus.setAppStatus(AppState.FAILURE)
            throw ApiException.FailureException()
        }
        // A JSON object without a result field passes through unchanged.
        if (responseJson.has("result")) {
            // Result.get turns the integer code into a Result value. Any value not matched below
            // falls to the else branch, and the response is returned normally.
            when (Result.get(responseJson.getInt("result"))) {
                Result.FAILURE -> {
                    appStatus.setAppStatus(AppState.FAILURE)
                    throw ApiException.FailureException()
                }
                Result.MAINTENANCE -> {
                    appStatus.setAppStatus(AppState.MAINTENANCE)
                    throw ApiException.MaintenanceException()
                }
                Result.VERSION_UP -> {
                    appStatus.setAppStatus(AppState.VERSION_UP)
                    throw ApiException.VersionUpException()
                }
                // Both codes lead to the same state and exception, so callers cannot tell them
                // apart.
                Result.NEED_LOGIN, Result.UNAUTHORIZED_ACCESS -> {
                    appStatus.setAppStatus(AppState.NEED_LOGIN)
                    throw ApiException.UnauthorizedException()
                }
                Result.NEED_IMAGE_UPLOAD -> {
                    appStatus.setAppStatus(AppState.NEED_IMAGE_UPLOAD)
                    throw ApiException.NeedImageUploadException()
                }
                // From here on, every code except INDUCTION throws without changing AppStatus, so
                // it affects only the single request.
                Result.NOT_FOUND_USER_DATA ->
                    throw ApiException.UserNotFoundException()
                Result.BLOCK ->
                    throw ApiException.BlockException()
                Result.BREEDING_LIMIT ->
                    throw ApiException.BreedingLimitException()
                Result.MATCH_LIMIT ->
                    throw ApiException.MatchLimitException()
                Result.MATCH_EMPTY ->
                    throw ApiException.MatchEmptyException()
                Result.BAD_MAIL_ADDRESS ->
                    throw ApiException.BadMailAddressException()
                Result.EXIST_USER ->
                    throw ApiException.UserExistedException()
                Result.MATCH_FINISH ->
                    throw ApiException.MatchEvaluatedException()
                Result.INVALID_AUTH_CODE ->
                    throw ApiException.InvalidAuthCodeException()
                Result.DISABLE_MAIL_ADDRESS ->
                    throw ApiException.BanException()
                Result.LOGIN_FAILURE ->
                    throw ApiException.LoginFailureException()
                Result.INVALID_PASSWORD ->
                    throw ApiException.InvalidPasswordException()
                Result.DONT_SEND_USER ->
                    throw ApiException.CantSendUserException()
                Result.BREEDING_FINISH ->
                    throw ApiException.BredException()
                Result.MESSAGE_CANT_BE_SENT ->
                    throw ApiException.MessageCantBeSentException()
                // The exception carries no fields, so the target URL is handed over through
                // AppStatus before the throw.
                Result.INDUCTION -> {
                    appStatus.setAppStatus(AppState.INDUCTION)
                    appStatus.inductionUrl = responseJson.getString("url")
                    throw ApiException.NewAppInductionException()
                }
                // Call errors use the nested Call subclasses, so handlers can catch them as one
                // group.
                Result.CALL_ERROR_SESSION_CLOSED ->
                    throw ApiException.Call.SessionClosedException()
                Result.CALL_ERROR_RETRIEVE_CHANNEL_FAILED ->
                    throw ApiException.Call.RetrieveChannelFailedException()
                Result.CALL_ERROR_BUSY ->
                    throw ApiException.Call.BusyException()
                Result.CALL_ERROR_UNDELIVERABLE ->
                    throw ApiException.Call.UndeliverableException()
                else ->
                    Unit
            }
        }
        // The body was consumed above, so it is rebuilt from the read string
        return originalResponse.newBuilder()
                .code(originalResponse.code)
                .body(
                        responseString
                                .toByteArray()
                                .toResponseBody(originalResponse.body?.contentType())
                )
                .build()
    }
}
