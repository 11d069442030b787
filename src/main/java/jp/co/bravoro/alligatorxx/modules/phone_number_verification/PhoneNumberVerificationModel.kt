/*
 * Runs the phone number and one-time password steps against the API service and reports each
 * outcome on two hot shared flows: one for transport failure and one for server error codes. A
 * combined flow folds the two into a single status. Each send call first emits a reset pair and
 * then at most one further value. It also writes the server's status code and induction URL to
 * AppStatus.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import java.io.IOException

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationError
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationResult
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationStatus
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password.SendOneTimePasswordResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number.SendPhoneNumberResponse

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

import retrofit2.HttpException
import retrofit2.Response

class PhoneNumberVerificationModel @Inject constructor(
    private val apiService: PhoneNumberVerificationApiService,
    private val repository: PhoneNumberVerificationRepository,
    private val appStatus: AppStatus
) {
    /**
     * With no replay, only collectors already subscribed see an emit. The one-slot buffer with
     * DROP_OLDEST lets emit return without suspending when a collector is slow, dropping the older
     * value instead.
     */
    private val _result = MutableSharedFlow<PhoneNumberVerificationResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val result: SharedFlow<PhoneNumberVerificationResult> = _result.asSharedFlow()

    /**
     * Buffered like _result, so the reset to NONE at the start of each call only reaches
     * collectors already subscribed.
     */
    private val _error = MutableSharedFlow<PhoneNumberVerificationError>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val error: SharedFlow<PhoneNumberVerificationError> = _error.asSharedFlow()

    /**
     * Each read builds a new combined flow, and combine emits only after both flows have produced
     * a value, so a collector must be active before a send call's reset pair. A FAILURE result
     * wins over any error; otherwise the error is mapped, and NONE or an unmapped code gives
     * SUCCESS, e.g. result SUCCESS with error BANNED yields BANNED.
     */
    val phoneNumberVerificationStatusFlow: Flow<PhoneNumberVerificationStatus>
        get() = result.combine(error) { phoneNumberVerificationResult, phoneNumberVerificationError ->
            if (phoneNumberVerificationResult == PhoneNumberVerificationResult.FAILURE) {
                // On failure.
                PhoneNumberVerificationStatus.FAILURE
            } else {
                // Map the error reported by the server to a status.
                when (phoneNumberVerificationError) {
                    PhoneNumberVerificationError.NOT_FOUND -> PhoneNumberVerificationStatus.NOT_FOUND

                    PhoneNumberVerificationError.TIME_LIMIT -> PhoneNumberVerificationStatus.TIME_LIMIT

                    PhoneNumberVerificationError.OPTED_OUT -> PhoneNumberVerificationStatus.OPTED_OUT

                    PhoneNumberVerificationError.SEND_LIMIT -> PhoneNumberVerificationStatus.SEND_LIMIT

                    PhoneNumberVerificationError.BANNED -> PhoneNumberVerificationStatus.BANNED

                    else -> PhoneNumberVerificationStatus.SUCCESS
                }
            }
        }

    suspend fun sendPhoneNumber(phoneNumber: String, countryCode: String): Boolean {
        // Reset the results.
        _result.emit(PhoneNumberVerificationResult.SUCCESS)
        _error.emit(PhoneNumberVerificationError.NONE)

        val response: Response<SendPhoneNumberResponse>
        // Network failures and HTTP errors thrown by the service leave the error flow at NONE and
        // only mark the result as FAILURE.
        try {
            response = apiService.sendPhoneNumber(phoneNumber, countryCode)
        } catch (e: IOException) {
            e.printStackTrace()
            // Failure
            _result.emit(PhoneNumberVerificationResult.FAILURE)
            return false
        } catch (e: HttpException) {
            e.printStackTrace()
            // Failure
            _result.emit(PhoneNumberVerificationResult.FAILURE)
            return false
        }

        // Retrofit gives a null body for non-2xx replies, so those also end here as FAILURE.
        val responseBody = response.body() ?: run {
            // Failure
            _result.emit(PhoneNumberVerificationResult.FAILURE)
            return false
        }
        val errorCode = PhoneNumberVerificationError.get(responseBody.error)
        // A server error code goes on the error flow while the result stays SUCCESS, so the
        // combined status becomes that code.
        if (errorCode != PhoneNumberVerificationError.NONE) {
            _error.emit(errorCode)
            return false
        }

        // Success.
        val state = AppState.get(responseBody.result)

        // The HTTP code and, for INDUCTION, the URL are stored before setAppStatus receives the
        // mapped state.
        appStatus.setStatusCode(response.code())
        if (state == AppState.INDUCTION) {
            appStatus.inductionUrl = responseBody.url
        }

        appStatus.setAppStatus(state)
        // Any other state returns false without a further emit, so the combined status stays at
        // the reset's SUCCESS and callers go by the return value and AppStatus.
        if (state != AppState.SUCCESS) {
            return false
        }

        _result.emit(PhoneNumberVerificationResult.SUCCESS)

        return true
    }

    /**
     * Same steps as sendPhoneNumber, but only the induction URL and status code are written to
     * AppStatus; setAppStatus is not called.
     */
    suspend fun sendOneTimePassword(phoneNumber: String, countryCode: String, oneTimePassword: String): Boolean {
        // Reset the results.
        _result.emit(PhoneNumberVerificationResult.SUCCESS)
        _error.emit(PhoneNumberVerificationError.NONE)

        val response: Response<SendOneTimePasswordResponse>
        try {
            response = apiService.sendOneTimePassword(phoneNumber, countryCode, oneTimePassword)
        } catch (e: IOException) {
            e.printStackTrace()

            // Failure.
            _result.emit(PhoneNumberVerificationResult.FAILURE)
            return false
        } catch (e: HttpException) {
            e.printStackTrace()

            // Failure.
            _result.emit(PhoneNumberVerificationResult.FAILURE)
            return false
        }

        val responseBody = response.body() ?: run {
            // Failure.
            _result.emit(PhoneNumberVerificationResult.FAILURE)
            return false
        }
        val errorCode = PhoneNumberVerificationError.get(responseBody.error)
        if (errorCode != PhoneNumberVerificationError.NONE) {
            _error.emit(errorCode)
            return false
        }

        // Success.
        val state = AppState.get(responseBody.result)

        if (state == AppState.INDUCTION) {
            appStatus.inductionUrl = responseBody.url
        }

        appStatus.setStatusCode(response.code())

        if (state != AppState.SUCCESS) {
            return false
        }

        _result.emit(PhoneNumberVerificationResult.SUCCESS)

        return true
    }

    fun savePhoneNumberAuthenticated(isAuthenticated: Boolean) {
        repository.savePhoneNumberAuthenticated(isAuthenticated)
    }
}
