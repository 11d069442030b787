/*
 * Wraps EntryApi so that callers get the parsed EntryResponse or null, while the two
 * account-related ApiExceptions still reach them.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class EntryApiService @Inject constructor(
    private val entryApi: EntryApi,
) {
    /**
     * Returns null for a non-2xx reply, for a 2xx reply with no body, and for any other
     * ApiException. Exceptions that are not ApiException are not caught here.
     */
    suspend fun entry(
        email: String,
        languageKey: String,
        recaptchaToken: String,
    ): EntryResponse? {
        return try {
            val response = entryApi.entry(email, languageKey, recaptchaToken)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException.UserExistedException) {
            throw e
        } catch (e: ApiException.BanException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }
}
