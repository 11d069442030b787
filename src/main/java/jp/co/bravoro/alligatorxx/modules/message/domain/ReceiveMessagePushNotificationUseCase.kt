/*
 * Stores an incoming message push notification on the device. It first records the unread message
 * and notification counts. It then builds the message data and the sender's profile images from
 * the payload. If a message with the same id is already stored, those two parts replace its data
 * and profile images; otherwise a new message is created. Fields specific to the message kind are
 * added before the single save, and all the work runs on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotification
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotificationContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveMessagePushNotificationUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val messageCountRepository: MessageCountRepository,
    private val notificationCountRepository: NotificationCountRepository
) {
    /**
     * The content must be a PushNotificationContent.Message; any other content type makes the cast
     * below throw ClassCastException.
     */
    suspend operator fun invoke(pushNotification: PushNotification) = withContext(Dispatchers.IO) {
        // The counts are set before the cast, so they are stored even when the cast fails.
        messageCountRepository.setCount(pushNotification.messageCount)
        notificationCountRepository.setCount(pushNotification.notificationCount)
        with(pushNotification.content as PushNotificationContent.Message) {
            // Both threadKey and publicKey take the sender's public key, and the false flags mark
            // a received message that cannot be deleted.
            val messageData = Message.Data(
                id = messageId,
                threadKey = pushNotification.publicKey,
                publicKey = pushNotification.publicKey,
                thumbnail = thumbnail,
                isSend = false,
                isDeletable = false,
                isDelete = false,
                date = DateObject.from(messageDate)
            )
            val profileImageData = profileImages.map {
                Message.ProfileImage(
                    publicKey = pushNotification.publicKey,
                    imageNumber = it.imageNumber,
                    isMask = it.isMask,
                    fileName = it.fileName,
                    updatedAt = DateObject.from(it.updatedAt)
                )
            }
            messageRepository.run {
                // An existing message keeps every field except data and profileImages, which are
                // replaced wholesale rather than merged.
                val message = (find(messageId)?.copy(data = messageData, profileImages = profileImageData)
                    ?: Message(data = messageData, profileImages = profileImageData))
                save(message.run {
                    // The when branches on the content subtype and covers all four kinds. Each
                    // branch copies only that kind's fields onto the data built above.
                    when (this@with) {
                        is PushNotificationContent.Message.Message -> this.copy(data = this.data.copy(message = this@with.message, translateMessage = this@with.messageTranslated))
                        is PushNotificationContent.Message.Location -> this.copy(data = this.data.copy(latitude = this@with.latitude, longitude = this@with.longitude))
                        is PushNotificationContent.Message.Image -> this.copy(data = this.data.copy(image = this@with.fileName))
                        is PushNotificationContent.Message.Call -> this.copy(data = this.data.copy(callTime = this@with.callTime, callHistoryType = this@with.callHistoryType))
                    }
                })
            }
        }
    }
}
