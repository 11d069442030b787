/*
 * Handles the app's SIGNALING_HANGUP broadcast by hanging up the given session through the call
 * API and hiding the call notification for the given public key.
 */
package jp.co.bravoro.alligatorxx.modules.call

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel

@AndroidEntryPoint
class IncomingCallBroadcastReceiver : Hilt_IncomingCallBroadcastReceiver() {

    @Inject
    lateinit var callApiService: CallApiService

    @Inject
    lateinit var pushNotificationModel: PushNotificationModel

    override fun onReceive(context: Context, intent: Intent) {
        // Runs the Hilt base receiver first so the injected fields are set before they are used.
        super.onReceive(context, intent)
        goAsync {
            if (intent.action != context.packageName + ".SIGNALING_HANGUP") {
                return@goAsync
            }

            // Without session_id the API call is skipped, but the notification can still be
            // hidden; a session_id that is present but null ends the block and skips both steps.
            if (intent.hasExtra("session_id")) {
                val sessionId = intent.getStringExtra("session_id") ?: return@goAsync
                callApiService.hangUp(sessionId)
            }
            if (intent.hasExtra("public_key")) {
                val publicKey = intent.getStringExtra("public_key") ?: return@goAsync
                pushNotificationModel.hide(
                    context,
                    NotificationType.CALL,
                    publicKey
                )
            }
        }
    }
}
