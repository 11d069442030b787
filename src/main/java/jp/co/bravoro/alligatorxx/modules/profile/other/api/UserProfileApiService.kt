/*
 * Wraps the profile endpoint so callers get the parsed body or null, while user-not-found and
 * block errors still reach the caller as exceptions.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.api

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import javax.inject.Inject

class UserProfileApiService @Inject constructor(
    private val api: UserProfileApi
) {
    suspend fun get(publicKey: String) : OtherGetResponse? {
        try {
            val response = api.get(publicKey = publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
            return null
        } catch (e: ApiException.UserNotFoundException) {
            // This clause and the next rethrow their errors because the general ApiException
            // clause below would otherwise turn them into null, so the order of the clauses
            // matters.
            throw e
        } catch (e: ApiException.BlockException) {
            throw e
        } catch (e: ApiException) {
            return null
        }
    }
}
