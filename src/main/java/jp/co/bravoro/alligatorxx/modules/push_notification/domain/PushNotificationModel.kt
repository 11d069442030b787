/*
 * Turns incoming push payloads into system notifications and keeps per-message records so that
 * hidden messages are not shown again. Building the model first creates the notification channels,
 * so they exist before any notify call. show routes each push by its NotificationType and uses a
 * tag and id pair for each notification; the two hide overloads cancel notifications by the same
 * pair. Message records in the repository link show and hide: an inactive record stops a later
 * push for that message. Token helpers fetch the FCM token and send it to the server with retries.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.domain

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApiService
import jp.co.bravoro.alligatorxx.modules.push_notification.data.MessageNotification
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationChannelType
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationRepository
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.CallType
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotification
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotificationContent
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushRegistResponse

class PushNotificationModel @Inject constructor(
    private val pushNotificationRepository: PushNotificationRepository,
    private val pushNotificationApiService: PushNotificationApiService,
) {

    init {
        // Channels are created while the model is being constructed, so callers need no separate
        // setup step.
        createNotificationChannels()
    }

    private fun createNotificationChannels() {

        // Builds one channel per NotificationChannelType entry. Its id, name and description come
        // from the entry and the app resources.
        val channels = NotificationChannelType.entries.map {
            val channel = NotificationChannel(
                it.channelId,
                it.getChannelName(App.getInstance().resources),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                when (it) {
                    NotificationChannelType.NEWS -> {
                        // News is silent: no sound, vibration or light.
                        setSound(null, null)
                        enableVibration(false)
                        enableLights(false)
                    }

                    NotificationChannelType.CALL -> {
                        // Calls use high importance so they can interrupt the user. Other types
                        // keep the default importance.
                        importance = NotificationManager.IMPORTANCE_HIGH
                        vibrationPattern =
                            longArrayOf(0, 500)
                        lightColor = Color.WHITE
                        enableVibration(true)
                        enableLights(true)
                    }

                    else -> {
                        vibrationPattern =
                            longArrayOf(0, 500)
                        lightColor = Color.WHITE
                        enableVibration(true)
                        enableLights(true)
                    }
                }
                description = it.getChannelDescription(App.getInstance().resources)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                setShowBadge(true)
            }
            channel
        }
        NotificationManagerCompat.from(App.getInstance().applicationContext).run {
            createNotificationChannels(channels)
            // Removes channels with these two ids, so they drop out of the app's notification
            // settings.
            deleteNotificationChannel("default")
            deleteNotificationChannel("unlock")
        }
    }

    /**
     * Sends the token, retrying up to ten times until the server answers with result 1. Each
     * non-null failure waits and then doubles the wait: 1 s, 2 s, 4 s and so on, up to 512 s on
     * the tenth try, about 1023 s in all. A null response retries at once with no delay. The
     * outcome is not returned, so callers cannot tell success from giving up.
     */
    suspend fun updateToken(token: String) {

        var result: PushRegistResponse?
        var delayTime: Long = 1000
        val loadTimes = 10
        for (i in 1..loadTimes) {

            result = this.pushNotificationApiService.updateToken(token)
            if (result != null) {
                if (result.result == 1) {
                    break
                }
                delay(delayTime)
                delayTime *= 2
            }

            if (i == loadTimes) {
                break
            }
        }
    }

    suspend fun show(context: Context, pushNotification: PushNotification) {

        // Without the permission (a runtime one from API 33) the push is dropped silently and no
        // record is saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val notificationManager = NotificationManagerCompat.from(context)
        val notification = pushNotification.toNotification(context)

        // Each notification is tagged so that hide can cancel the same tag and id pair later.
        when (val type = pushNotification.type) {
            NotificationType.MESSAGE -> {
                // Messages, news and other types are shown only while the app is in the
                // background. Calls are shown either way.
                if (!App.getInstance().isApplicationBackground()) return
                // The cast throws if a MESSAGE push carries a different content type.
                val content = pushNotification.content as PushNotificationContent.Message
                // A stored record takes priority over the payload, so a record made inactive by
                // hide suppresses this push.
                val model = this.pushNotificationRepository.get(content.messageId)
                    ?: pushNotification.toMessageNotification()

                if (!model.isActive) return
                pushNotificationRepository.save(model)
                // The message id string is the tag, so each message gets its own notification
                // slot.
                notificationManager.notify(content.messageId.toString(), type.id, notification)
            }

            NotificationType.CALL -> {
                val content = pushNotification.content as PushNotificationContent.IncomingCall
                // A hangup push shows nothing and clears that caller's call notification, which
                // was tagged with the same public key.
                if (content.callType == CallType.HANGUP) {
                    val pk = pushNotification.publicKey
                    hide(context, type, pk)
                    return
                }
                notificationManager.notify(pushNotification.publicKey, type.id, notification)
            }

            NotificationType.NEWS -> {
                if (!App.getInstance().isApplicationBackground()) return
                // All news shares one tag, so each new news push replaces the one before.
                notificationManager.notify(type.getType(), type.id, notification)
            }

            else -> {
                if (!App.getInstance().isApplicationBackground()) return
                notificationManager.notify(pushNotification.publicKey, type.id, notification)
            }
        }
    }

    /**
     * Runs on the IO dispatcher because the repository is accessed here.
     */
    suspend fun hide(context: Context, messageId: Long) = withContext(Dispatchers.IO) {

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(messageId.toString(), NotificationType.MESSAGE.id)

        val messageNotification =
            this@PushNotificationModel.pushNotificationRepository.get(messageId)
        if (messageNotification == null) {
            // Store an inactive record so a later push for this message is not shown
            this@PushNotificationModel.pushNotificationRepository.save(
                MessageNotification(messageId, "", isActive = false)
            )
        } else {
            // An existing record is removed along with its notification.
            this@PushNotificationModel.pushNotificationRepository.delete(messageId)
        }
    }

    /**
     * Cancels notifications of one type for the given public key. For messages, each active record
     * is passed to the single-message hide, which cancels it and deletes or deactivates its
     * record.
     */
    suspend fun hide(context: Context, notificationType: NotificationType, publicKey: String) =
        withContext(Dispatchers.IO) {
            val notificationManager = NotificationManagerCompat.from(context)
            when (notificationType) {
                NotificationType.MESSAGE -> {
                    val models =
                        this@PushNotificationModel.pushNotificationRepository.getActive(publicKey)
                    models.forEach { hide(context, it.messageId) }
                }

                // News uses the shared type tag, so the public key is ignored here.
                NotificationType.NEWS -> notificationManager.cancel(
                    notificationType.getType(),
                    notificationType.id
                )

                else -> notificationManager.cancel(publicKey, notificationType.id)
            }

        }

    /**
     * Suspends until the Firebase token task completes.
     */
    suspend fun fetchToken(): String = suspendCancellableCoroutine { controller ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure the coroutine is cancelled, so the caller gets a
                // CancellationException, not a token.
                controller.cancel()
            } else {
                controller.resume(task.result)
            }
        }
    }
}
