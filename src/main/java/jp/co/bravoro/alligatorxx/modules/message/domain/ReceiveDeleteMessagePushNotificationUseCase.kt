/*
 * Marks a locally stored message as deleted when a delete-message push arrives, on the IO
 * dispatcher. It first stores the message and notification badge counts from the push. It then
 * looks the message up by id, rewrites its data and saves it back.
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

class ReceiveDeleteMessagePushNotificationUseCase @Inject constructor(
    private val messageCountRepository: MessageCountRepository,
    private val messageRepository: MessageRepository,
    private val notificationCountRepository: NotificationCountRepository,
) {
    /**
     * Precondition: the push content must be a DeleteMessage, or the cast below throws; both
     * counts are written before that cast runs.
     */
    suspend operator fun invoke(pushNotification: PushNotification) = withContext(Dispatchers.IO) {
        messageCountRepository.setCount(pushNotification.messageCount)
        notificationCountRepository.setCount(pushNotification.notificationCount)
        (pushNotification.content as PushNotificationContent.DeleteMessage).let { content ->
            val message = messageRepository.find(content.messageId) ?: return@let
            // The text becomes the push's message, the translation is emptied, and image, location
            // and call time are set to null, so the deleted entry keeps none of its earlier
            // content.
            val newMessage = message.copy(
                data = message.data.copy(
                    id = content.messageId,
                    message = pushNotification.message,
                    translateMessage = "",
                    date = DateObject.from(content.messageDate),
                    isDelete = true,
                    image = null,
                    latitude = null,
                    longitude = null,
                    callTime = null,
                )
            )
            messageRepository.save(newMessage)
        }
    }
}
