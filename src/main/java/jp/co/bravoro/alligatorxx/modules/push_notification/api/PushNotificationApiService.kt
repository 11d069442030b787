/*
 * Wraps the registration call so callers get the parsed body, or null when the status is not
 * successful or an ApiException is thrown.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class PushNotificationApiService @Inject constructor(
    private val pushNotificationApi: PushNotificationApi
) {
    suspend fun updateToken(token: String) = try {
        pushNotificationApi.updateToken(token).let {
            if (it.isSuccessful) it.body() else null
        }
    } catch (e: ApiException) {
        // Only ApiException is caught here; any other exception reaches the caller.
        null
    }
}
