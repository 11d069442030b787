/*
 * Wraps the Retrofit API so callers get the parsed body or null. Failed HTTP statuses and most
 * ApiException cases map to null, while user-not-found and block errors propagate to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class EventUserProfileApiService @Inject constructor(
    private val api: EventUserProfileApi,
) {

    suspend fun get(eventId: Int, publicKey: String?): EventGetUserResponse? {
        try {
            val response = api.get(
                eventId = eventId,
                publicKey = publicKey,
            )
            // body() can also be null on a successful response, so a null result does not prove
            // the call failed.
            return if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException.UserNotFoundException) {
            throw e // rethrow
        } catch (e: ApiException.BlockException) {
            throw e // rethrow
        } catch (e: ApiException) {
            // Other ApiException subtypes are swallowed here. This catch must stay after the
            // specific ones, or it would shadow them.
            return null
        }
    }

    suspend fun appeal(eventId: Int, publicKey: String?): EventAppealResponse? {
        try {
            val response = api.appeal(
                eventId = eventId,
                publicKey = publicKey,
            )
            return if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException.UserNotFoundException) {
            throw e // rethrow
        } catch (e: ApiException.BlockException) {
            throw e // rethrow
        } catch (e: ApiException) {
            return null
        }
    }
}
