/*
 * Wraps EventApi so callers get either the parsed body or null. Both calls return null on a
 * non-success HTTP status or when an ApiException is thrown.
 */
package jp.co.bravoro.alligatorxx.modules.event.api

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import javax.inject.Inject

class EventApiService @Inject constructor(
    private val eventApi: EventApi
) {
    suspend fun login(eventId: Int, passcode: String): EventLoginResponse? {
        return try {
            val response = eventApi.login(eventId, passcode)
            // On a successful status, body() can still be null, so a null result does not always
            // mean the request failed.
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun get(): EventsGetResponse? {
        return try {
            val response = eventApi.get()
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
