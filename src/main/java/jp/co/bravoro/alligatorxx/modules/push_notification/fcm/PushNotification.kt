/*
 * Turns a push data payload, given as a string map, into a typed notification model and then into
 * an Android Notification. parse reads the map, resolves the notification and channel types and,
 * for message, call and delete types, builds a content object; toNotification then dispatches on
 * the type to one of four builders. Each builder makes a private notification plus a lock-screen
 * public version that shows only the app name and publicMessage, and attaches PendingIntents that
 * open MainActivity or, for rejecting a call, reach IncomingCallBroadcastReceiver. The message and
 * call builders and toMessageNotification cast content to a specific type, so they rely on parse
 * having set it for that type.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.push_notification.data.MessageNotification
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationChannelType
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType

/**
 * Three texts serve different places: publicMessage fills the public lock-screen version,
 * privateMessage the collapsed body and message the expanded BigTextStyle body. publicKey is the
 * group key in every builder, so notifications sharing a key are grouped, and it is passed to the
 * launched screen as public_key.
 */
data class PushNotification(
    val type: NotificationType,
    val channelType: NotificationChannelType,
    val publicKey: String,
    val userName: String,
    var publicMessage: String,
    var privateMessage: String,
    var message: String,
    val content: PushNotificationContent?,
    val messageCount: Int,
    val notificationCount: Int,
    val silent:Boolean,
    val displayMessageOnPushNotification: Boolean = false,
    val isPremium: Boolean = false
) {

    companion object {
        /**
         * Returns null when the type or its channel is not recognised, so callers can drop
         * payloads they cannot show; isPremium is carried through unchanged and only affects the
         * favorites layout.
         */
        fun parse(data: Map<String, String>,isPremium: Boolean = false): PushNotification? {
            val type: NotificationType = NotificationType.get(data["type"].toString()) ?: return null
            var content: PushNotificationContent? = null
            val channelType = NotificationChannelType.get(type.id) ?: return null
            // String?.toBoolean is true only for the text "true" in any letter case, so a missing
            // or other value gives a non-silent notification.
            val silent = data["silent"].toBoolean()
            var message = data["message"].toString()
            var publicMessage= data["message-public"].toString()
            var privateMessage= data["message-private"].toString()
            val userName = data["content-name"].toString()
            // A silent call is shown as a past incoming call: all three texts are replaced by one
            // localized sentence naming userName, so the lock screen, collapsed and expanded views
            // agree.
            if (silent && type == NotificationType.CALL) {
                val incomingCallDescription = App.getInstance().getString(R.string.notification_there_was_incoming_call,userName)
                publicMessage = incomingCallDescription
                privateMessage = incomingCallDescription
                message = incomingCallDescription
            }

            when (type) {
                NotificationType.MESSAGE -> {
                    // Keys are checked in this order, so a payload carrying both content-image and
                    // content-location becomes an image message, and one with none of the three
                    // keys becomes a plain message.
                    content = when {
                        data.containsKey("content-image") -> {
                            PushNotificationContent.Message.Image.parse(data)
                        }
                        data.containsKey("content-location") -> {
                            PushNotificationContent.Message.Location.parse(data)
                        }
                        data.containsKey("content-call-time") -> {
                            PushNotificationContent.Message.Call.parse(data)
                        }
                        else -> {
                            PushNotificationContent.Message.Message.parse(data)
                        }
                    }
                }
                NotificationType.CALL -> {
                    content = PushNotificationContent.IncomingCall.parse(data)
                }
                NotificationType.MESSAGE_DELETE -> {
                    // A missing or non-numeric id or date falls back to 0, so a malformed delete
                    // payload still yields content instead of failing the parse.
                    val messageId = data["content-id"]?.toLongOrNull() ?: 0L
                    val date = data["content-date"]?.toLongOrNull() ?: 0L
                    content = PushNotificationContent.DeleteMessage(messageId, date)
                }
                else -> Unit
            }
            val publicKey = data["target_key"].toString()
            // Missing or non-numeric counts become 0.
            val messageCount = data["message_count"]?.toIntOrNull() ?: 0
            val notificationCount = data["notification_count"]?.toIntOrNull() ?: 0
            // displayMessageOnPushNotification is always false here, so a message notification
            // built from parse shows privateMessage when collapsed.
            return PushNotification(type, channelType, publicKey, userName, publicMessage, privateMessage, message, content, messageCount, notificationCount,silent,false,isPremium)
        }
    }

    /**
     * Intent actions that MainActivity is launched with; MESSAGE and INCOMING_CALL are set by the
     * message and answer intents below.
     */
    enum class Launch(val type: String) {
        DEFAULT("jp.co.bravoro.alligatorxx.action.DEFAULT"),
        MESSAGE("jp.co.bravoro.alligatorxx.action.MESSAGE"),
        INCOMING_CALL("jp.co.bravoro.alligatorxx.action.INCOMING_CALL");
        companion object {
            /**
             * Returns null for a null action or one matching no entry.
             */
            fun find(type: String?) = values().firstOrNull { it.type == type }
        }
    }

    /**
     * MESSAGE and CALL need content of matching type, which parse provides; every other type,
     * including MESSAGE_DELETE, falls to the standard layout.
     */
    fun toNotification(context: Context): Notification {
        return when (type) {
            NotificationType.MESSAGE -> createMessageNotification(context)
            NotificationType.CALL -> createCallNotification(context)
            NotificationType.FAVORITES -> createFavoriteNotification(context)
            else -> createStandardNotification(context)
        }
    }

    private fun createMessageNotification(context: Context): Notification {
        // Milliseconds since the epoch mixed with the sender's key, so notifications from
        // different senders, or built in different milliseconds, get different request codes.
        val requestCode = System.currentTimeMillis().toInt() xor this.publicKey.hashCode()
        // Throws if content is not a PushNotificationContent.Message, which is why only
        // MESSAGE-type notifications are routed here.
        val content = (content as PushNotificationContent.Message)

        val mainActivityIntent = Intent(context, MainActivity::class.java)
        // SINGLE_TOP lets an already visible MainActivity receive the intent through onNewIntent
        // instead of a new instance being stacked on top.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

        mainActivityIntent.action = Launch.MESSAGE.type
        mainActivityIntent.addCategory(Intent.CATEGORY_DEFAULT)
        mainActivityIntent.putExtra("public_key", this.publicKey)
        mainActivityIntent.putExtra("name", this.userName)
        mainActivityIntent.putExtra("thumbnail",content.thumbnail)
        // putParcelableArrayListExtra needs an ArrayList, so the profile images are copied into
        // one.
        val arrayList = ArrayList<ProfileImage>()
        content.profileImages.forEach { arrayList.add(it) }
        mainActivityIntent.putParcelableArrayListExtra("profile_images", arrayList)

        // FLAG_ONE_SHOT from securityFlag makes this PendingIntent usable once, so tapping the
        // notification consumes it.
        val activityPendingIntent = PendingIntent.getActivities(
            context,
            requestCode,
            arrayOf(mainActivityIntent),
            securityFlag()
        )
        // Shown instead of the full notification on a secure lock screen, because the full one is
        // VISIBILITY_PRIVATE; it reveals only the app name and publicMessage.
        val publicBuilder = NotificationCompat.Builder(context, channelType.channelId)
            .setSmallIcon(R.drawable.small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(publicMessage)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
        return NotificationCompat.Builder(context, channelType.channelId)
            .setContentTitle(this.userName)
            .setContentText(when (displayMessageOnPushNotification) {
                true -> message
                else -> privateMessage
            })
            .setSmallIcon(R.drawable.small_icon)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(this.message)
                    .setBigContentTitle(this.userName)
            )
            .setAutoCancel(true)
            .setContentIntent(activityPendingIntent)
            .setPublicVersion(publicBuilder)
            .setChannelId(channelType.channelId)
            .setGroup(this.publicKey)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .build()
    }

    /**
     * Answering goes through MainActivity, while rejecting the call or dismissing the notification
     * sends the hang-up broadcast; both intents are built before the notification so both actions
     * can share them.
     */
    private fun createCallNotification(context: Context): Notification {
        val callAnswerIntent = getAnswerIntent(context)
        val callHangUpIntent = getHangUpIntent(context)

        val publicBuilder = NotificationCompat.Builder(context, channelType.channelId)
            .setSmallIcon(R.drawable.small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(publicMessage)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()


        // CATEGORY_CALL with a full-screen intent lets the system show the answer screen directly;
        // PRIORITY_HIGH matters on versions before channels, where channel importance does not
        // apply.
        return NotificationCompat.Builder(context, channelType.channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_incoming_call, this.userName))
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(callAnswerIntent, true)
            .addAction(
                NotificationCompat.Action(
                    R.drawable.call_end,
                    context.getString(R.string.call_rejection),
                    callHangUpIntent
                )
            )
            .addAction(
                NotificationCompat.Action(
                    R.drawable.call,
                    context.getString(R.string.call_answer),
                    callAnswerIntent
                )
            )
            .setDeleteIntent(callHangUpIntent)
            .setSmallIcon(R.drawable.small_icon)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
                    .setBigContentTitle(this.userName)
            )
            .setAutoCancel(true)
            .setContentIntent(callAnswerIntent)
            .setPublicVersion(publicBuilder)
            .setChannelId(channelType.channelId)
            .setGroup(this.publicKey)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .build()

    }

    private fun getAnswerIntent(context: Context) : PendingIntent {
        val incomingCall = (content as PushNotificationContent.IncomingCall)
        // Mixed with the caller's key, as for message notifications, so calls from different
        // callers get different request codes.
        val requestCode = System.currentTimeMillis().toInt() xor this.publicKey.hashCode()
        // Each image is rebuilt from its four fields into a new ProfileImage, giving the
        // Parcelable list the intent extra needs.
        val profileImages = arrayListOf<ProfileImage>()
        incomingCall.profileImages.forEach {
            profileImages.add(
                ProfileImage(
                    it.imageNumber,
                    it.fileName,
                    it.isMask,
                    it.updatedAt,
                )
            )
        }
        val mainActivityIntent = Intent(context, MainActivity::class.java)

        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

        mainActivityIntent.action = Launch.INCOMING_CALL.type
        mainActivityIntent.addCategory(Intent.CATEGORY_DEFAULT)
        mainActivityIntent.putExtra("public_key", this.publicKey)
        // The key here is "username", not "name" as in the message intent, so MainActivity must
        // read each launch action with its own keys.
        mainActivityIntent.putExtra("username", this.userName)
        mainActivityIntent.putExtra("signaling_type", incomingCall.callType)
        mainActivityIntent.putExtra("session_id", incomingCall.sessionId)
        mainActivityIntent.putExtra("call_mode", incomingCall.initialMode)
        mainActivityIntent.putParcelableArrayListExtra("profile_images", profileImages)
        mainActivityIntent.putExtra("thumbnail",incomingCall.thumbnail)

        return PendingIntent.getActivities(
            context,
            requestCode,
            arrayOf(mainActivityIntent),
            securityFlag()
        )
    }

    private fun getHangUpIntent(context: Context) : PendingIntent {
        val incomingCall = (content as PushNotificationContent.IncomingCall)
        val intent = Intent(context, IncomingCallBroadcastReceiver::class.java)
        intent.action = "${context.packageName}.SIGNALING_HANGUP"
        intent.putExtra("session_id", incomingCall.sessionId)
        intent.putExtra("public_key", this.publicKey)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent; from
        // Android 12 (S) a mutability flag is required, so IMMUTABLE is added there.
        val flag = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            false -> PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The request code is the fixed CALL type id, so every hang-up intent resolves to the same
        // PendingIntent, and building a newer call notification overwrites session_id and
        // public_key for all of them.
        return PendingIntent.getBroadcast(context, NotificationType.CALL.id, intent, flag)
    }

    private fun createFavoriteNotification(context: Context): Notification {
        // Seconds rather than milliseconds keep the value within Int: 1,700,000,000,123 ms becomes
        // 1,700,000,000, below 2,147,483,647; notifications built in the same second get the same
        // request code.
        val requestCode = (System.currentTimeMillis() / 1000).toInt()
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

        mainActivityIntent.action = Intent.ACTION_MAIN
        // ACTION_MAIN with CATEGORY_LAUNCHER makes the tap act like opening the app from its
        // launcher icon, not a deep link.
        mainActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        val activityPendingIntent =
            PendingIntent.getActivities(
                context,
                requestCode,
                arrayOf(mainActivityIntent),
                securityFlag()
            )

        val publicBuilder = NotificationCompat.Builder(context, channelType.channelId)
            .setSmallIcon(R.drawable.small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(publicMessage)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
        return NotificationCompat.Builder(context, channelType.channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(privateMessage)
            .setSmallIcon(R.drawable.small_icon)
            .setStyle(
                when (isPremium) {
                    // Premium users see the sender's name as the expanded title; others see only
                    // the app name, while the expanded text is message either way.
                    true -> NotificationCompat.BigTextStyle()
                        .bigText(message)
                        .setBigContentTitle(userName)
                    else -> NotificationCompat.BigTextStyle()
                        .bigText(message)
                        .setBigContentTitle(context.getString(R.string.app_name))
                }
            )
            .setAutoCancel(true)
            .setContentIntent(activityPendingIntent)
            .setPublicVersion(publicBuilder)
            .setChannelId(channelType.channelId)
            .setGroup(this.publicKey)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .build()
    }

    /**
     * Used for every type without its own builder; it needs no content, so it cannot fail on a
     * missing content object.
     */
    private fun createStandardNotification(context: Context): Notification {
        val requestCode = (System.currentTimeMillis() / 1000).toInt()
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

        mainActivityIntent.action = Intent.ACTION_MAIN
        mainActivityIntent.addCategory(Intent.CATEGORY_DEFAULT)

        val activityPendingIntent =
            PendingIntent.getActivities(
                context,
                requestCode,
                arrayOf(mainActivityIntent),
                securityFlag()
            )

        val publicBuilder = NotificationCompat.Builder(context, channelType.channelId)
            .setSmallIcon(R.drawable.small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(publicMessage)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
        return NotificationCompat.Builder(context, channelType.channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(privateMessage)
            .setSmallIcon(R.drawable.small_icon)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
                    .setBigContentTitle(userName)
            )
            .setAutoCancel(true)
            .setContentIntent(activityPendingIntent)
            .setPublicVersion(publicBuilder)
            .setChannelId(channelType.channelId)
            .setGroup(this.publicKey)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .build()
    }

    /**
     * All activity PendingIntents use this: ONE_SHOT always, plus IMMUTABLE from Android 12 (S),
     * where creating a PendingIntent without a mutability flag is rejected.
     */
    private fun securityFlag(): Int {
        return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            false -> PendingIntent.FLAG_ONE_SHOT
        }
    }

    /**
     * Throws unless content is a PushNotificationContent.Message; the result takes the message id
     * from content and the three texts as they stand after parse, and is always marked active.
     */
    fun toMessageNotification(): MessageNotification  {
        val content = (content as PushNotificationContent.Message)
        return MessageNotification(
            messageId = content.messageId,
            publicKey = publicKey,
            publicMessage = publicMessage,
            privateMessage = privateMessage,
            message = message,
            isActive = true
        )
    }

}
