/*
 * Wraps the call API's incoming, auth, answer and hang-up requests as suspend functions that run
 * each request on the IO dispatcher and return its nullable response unchanged. Push notifications
 * also come in here, and a hang-up push becomes a hang-up request for the same session.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.AnswerResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.AuthResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.HangResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.IncomingResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.CallType
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotification
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotificationContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncomingCallModel @Inject constructor(private val callApiService: CallApiService) {
    suspend fun incoming(sessionId: String): IncomingResponse? {
        // Switching to Dispatchers.IO keeps the service call off the caller's dispatcher, so these
        // methods can be called from a main-thread coroutine.
        return withContext(Dispatchers.IO){
            callApiService.incoming(sessionId)
        }
    }

    suspend fun reject(sessionId: String): HangResponse? {

        // Rejecting sends the same hang-up request that hangUp sends for this session ID.
        return withContext(Dispatchers.IO){
            callApiService.hangUp(sessionId)
        }
    }

    suspend fun auth(): AuthResponse? {
        return withContext(Dispatchers.IO){
            callApiService.auth()
        }
    }

    suspend fun answer(sessionId: String): AnswerResponse? {
        return withContext(Dispatchers.IO){
            callApiService.answer(sessionId)
        }

    }

    suspend fun hangUp(sessionId: String): HangResponse? {

        return withContext(Dispatchers.IO){
            callApiService.hangUp(sessionId)
        }

    }

    suspend fun receivePushNotification(pushNotification: PushNotification) {
        // The cast throws ClassCastException for any other content type, so callers must pass only
        // incoming-call notifications.
        val content = pushNotification.content as PushNotificationContent.IncomingCall
        // Only HANGUP triggers a request; other call types return without a network call, and the
        // hang-up response is discarded.
        if (content.callType == CallType.HANGUP){
            hangUp(content.sessionId)
        }
    }

}
