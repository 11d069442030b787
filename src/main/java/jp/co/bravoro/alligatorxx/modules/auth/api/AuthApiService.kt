/*
 * Wraps AuthApi so callers get the parsed body, or null when the HTTP status is unsuccessful or an
 * ApiException is thrown. Both methods rethrow UnauthorizedException, and the credential method
 * also rethrows LoginFailureException.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.net.ApiException.LoginFailureException
import jp.co.bravoro.alligatorxx.modules.net.ApiException.UnauthorizedException

class AuthApiService @Inject constructor(private val authApi: AuthApi) {
    suspend fun attemptLogin(email: String, password: String): LoginCheckResponse? {
        return try {
            authApi.attemptLogin(email, password).let { if (it.isSuccessful) it.body() else null }
        } catch (e: UnauthorizedException) {
            throw e
        } catch (e: LoginFailureException) {
            throw e
        } catch (e: ApiException) {
            // Any other ApiException becomes null, the same result as an unsuccessful response.
            null
        }
    }

    @Throws(UnauthorizedException::class)
    suspend fun attemptLogin(authKey: String): InitialGetResponse? {
        return try {
            authApi.attemptLogin(authKey).let { if (it.isSuccessful) it.body() else null }
        } catch (e: UnauthorizedException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }
}
