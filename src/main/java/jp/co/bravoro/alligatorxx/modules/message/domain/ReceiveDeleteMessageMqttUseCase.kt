/*
 * Handles an MQTT notice that a message was deleted. It first sets the message and notification
 * badge counts from the payload, then rewrites the locally stored copy of that message as deleted.
 * All the work runs on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveDeleteMessageMqttUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val messageCountRepository: MessageCountRepository,
    private val notificationCountRepository: NotificationCountRepository,
) {

    suspend operator fun invoke(deleteMessage: Mqtt.DeleteMessage): Unit = withContext(Dispatchers.IO) {
        // The badge counts are updated even when the message is not stored locally.
        messageCountRepository.setCount(deleteMessage.badge.message)
        notificationCountRepository.setCount(deleteMessage.badge.notification)
        // Replace the stored message with its deleted form
        messageRepository.find(deleteMessage.data.id)?.let {
            // Keeps the stored record's other fields, sets the deleted flag, takes the body and
            // date from the payload and clears the image. An unknown id leaves the store
            // untouched.
            it.copy(
                data = it.data.copy(
                    id = deleteMessage.data.id,
                    isDelete = true,
                    message = deleteMessage.data.content.body,
                    date = DateObject.from(deleteMessage.data.date),
                    image = null),
            ).apply {
                messageRepository.save(this)
            }
        }

    }
}
