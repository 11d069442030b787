/*
 * Wraps each recovery endpoint so that callers get the parsed body on success and null on HTTP
 * error or on most ApiException cases. Only the exception types the screen must tell apart are
 * rethrown. Exceptions that are not ApiException pass through uncaught.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class PasswordChangeApiService @Inject constructor(
    private val api: PasswordChangeApi
) {
    /**
     * A non-2xx response gives null. A 2xx response with an empty body also gives null.
     */
    suspend fun sendMail(email: String): SendMailResponse? {
        try {
            val response = api.sendMail(email)
            return if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException.BadMailAddressException) {
            throw e
        } catch (e: ApiException) {
            return null
        }
    }

    /**
     * Rethrows a bad address or a wrong code so each can get its own handling; other ApiException
     * cases give null.
     */
    suspend fun sendAuthCode(email: String, code: String): SendAuthCodeResponse? {
        try {
            val response = api.sendAuthCode(email, code)
            return if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException.BadMailAddressException) {
            throw e
        } catch (e: ApiException.InvalidAuthCodeException) {
            throw e
        } catch (e: ApiException) {
            return null
        }
    }

    /**
     * Only an invalid password is rethrown; other failures give null.
     */
    suspend fun changePassword(password: String, authKey: String): SendNewPasswordResponse? {
        try {
            val response = api.changePassword(password, authKey)
            return if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException.InvalidPasswordException) {
            throw e
        } catch (e: ApiException) {
            return null
        }
    }

}
