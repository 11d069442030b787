/*
 * Receives Firebase Cloud Messaging callbacks and routes each data payload to the app's use cases
 * and notification model. On creation it mirrors User's shared-preference changes into the proto
 * preference store and starts tracking the premium flag that later parses read through isPremium.
 * All callback work runs on one IO coroutine scope that onDestroy cancels. New tokens go to the
 * push notification model, and each received message is parsed, then dispatched by its type to be
 * shown, hidden or acted on.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveDeleteMessagePushNotificationUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveMessagePushNotificationUseCase
import jp.co.bravoro.alligatorxx.modules.payment.di.PremiumRepositoryEntryPoint
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import jp.co.bravoro.alligatorxx.shared_preference.SharedPreferenceUpdateListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FCMMessagingService : Hilt_FCMMessagingService() {

    companion object {
        private val TAG = FCMMessagingService::class.java.simpleName
    }

    @Inject
    lateinit var callApiService: CallApiService
    /**
     * Last value emitted by premiumRepository.isEnabled; it stays false until the collector in
     * onCreate first emits, so a message arriving earlier is parsed as non-premium.
     */
    private var isPremium = false

    @Inject
    lateinit var premiumRepository: PremiumRepository

    @Inject
    lateinit var pushNotificationModel: PushNotificationModel

    @Inject
    lateinit var receiveDeleteMessagePushNotificationUseCase: ReceiveDeleteMessagePushNotificationUseCase

    @Inject
    lateinit var receiveMessagePushNotificationUseCase: ReceiveMessagePushNotificationUseCase

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Shared by every job the service launches, including the never-ending isEnabled collection,
     * so cancelling it in onDestroy stops them all together.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()

        // Each preference change or clear reported by User is written to userPreferencesRepository
        // on the IO scope; onDestroy removes this listener.
        User.init(
            applicationContext,
            object : SharedPreferenceUpdateListener {
                override fun onChanged(userPreferences: UserPreferences) {
                    serviceScope.launch {
                        userPreferencesRepository.saveUserPreferences(userPreferences)
                    }
                }

                override fun onCleared() {
                    serviceScope.launch {
                        userPreferencesRepository.clear()
                    }
                }
            }
        )

        premiumRepository = EntryPointAccessors.fromApplication(applicationContext, PremiumRepositoryEntryPoint::class.java)
            .premiumRepository()

        // Keep the premium state current for parsing incoming notifications
        serviceScope.launch {
            premiumRepository.isEnabled.collect {
                isPremium = it
            }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before the listener is unregistered, so a preference callback
        // arriving in between launches into a cancelled scope and its write does not run.
        serviceScope.cancel()
        User.unregisterOnSharedPreferenceChangeListener()

        super.onDestroy()
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The update runs asynchronously, so onNewToken returns before the model has stored the
        // token.
        serviceScope.launch {
            pushNotificationModel.updateToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Without POST_NOTIFICATIONS granted, nothing is shown, but delete and hang-up payloads
        // are still handled.
        val canShow = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

        val data = remoteMessage.data
        Log.i(TAG, data.toString())

        // A null parse result drops the payload entirely; isPremium is read once here, not again
        // inside the launched jobs.
        PushNotification.parse(data, isPremium)?.let { notification ->
            when(notification.type){
                NotificationType.MESSAGE -> {
                    serviceScope.launch {
                        receiveMessagePushNotificationUseCase(notification)
                        // The use case is awaited in the same coroutine, so the notification is
                        // shown only after it returns.
                        if (canShow) pushNotificationModel.show(applicationContext, notification)
                    }
                } 
                NotificationType.CALL -> {
                    serviceScope.launch {
                        // The cast expects CALL payloads to carry IncomingCall content; any other
                        // content type throws inside the launched coroutine.
                        val content = notification.content as PushNotificationContent.IncomingCall
                        // For a hang-up, the session is ended through the API before any
                        // notification is shown.
                        if (content.callType == CallType.HANGUP)
                            callApiService.hangUp(content.sessionId)

                        if (canShow) pushNotificationModel.show(applicationContext, notification)
                    }
                }
                NotificationType.MESSAGE_DELETE -> {
                    serviceScope.launch {
                        receiveDeleteMessagePushNotificationUseCase(notification)
                        val content = notification.content as PushNotificationContent.DeleteMessage
                        // Hiding the existing notification by message id happens whether or not
                        // canShow is true.
                        pushNotificationModel.hide(applicationContext, content.messageId)
                    }
                }
                else -> {
                    // Other types call no use case and are only displayed.
                    serviceScope.launch { 
                        if (canShow) pushNotificationModel.show(applicationContext, notification)
                    }
                }
            }
        }
    }
}
