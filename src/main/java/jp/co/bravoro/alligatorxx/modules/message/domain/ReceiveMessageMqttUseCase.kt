/*
 * Applies an incoming MQTT chat message locally, on the IO dispatcher. It stores the badge counts
 * and saves the sender as a talk entry. It then builds message data and profile images from the
 * sender and the payload, and merges them into any stored message with the same id. Finally it
 * fills in the content-specific fields and saves the result. The steps run in sequence, so the
 * talk is saved before the message.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MqttContent
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveMessageMqttUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val talkRepository: TalkRepository,
    private val messageCountRepository: MessageCountRepository,
    private val notificationCountRepository: NotificationCountRepository,
) {
    /**
     * Returns only after every repository call has finished on the IO dispatcher; the caller's
     * context is restored afterwards.
     */
    suspend operator fun invoke(mqttMessage: Mqtt.Message) = withContext(Dispatchers.IO) {
        messageCountRepository.setCount(mqttMessage.badge.message)
        notificationCountRepository.setCount(mqttMessage.badge.notification)
        val sender = mqttMessage.data.sender
        // The list holds a single talk built from the sender, with its date taken from
        // sentAt.timestamp and messageCount fixed at 1.
        talkRepository.save(
            listOf(
                Talk(
                    data = Talk.Data(
                        publicKey = sender.publicKey,
                        name = sender.name,
                        thumbnail = sender.thumbnail,
                        height = sender.height,
                        weight = sender.weight,
                        age = sender.age,
                        country = sender.country,
                        isFavoriteFollower = sender.isFavoriteFollower,
                        isBreedingFollower = sender.isBreedingFollower,
                        loginAt = sender.loginDate,
                        date = mqttMessage.data.sentAt.timestamp,
                        messageCount = 1,
                        howlingType = sender.howlingType,
                        pinnedAt = sender.pinnedAt,
                    ),
                    profileImages = sender.profileImages.map { profileImage ->
                        Talk.ProfileImage(
                            publicKey = sender.publicKey,
                            imageNumber = profileImage.imageNumber,
                            mask = profileImage.isMask,
                            fileName = profileImage.fileName,
                            updatedAt = profileImage.updatedAt
                        )
                    }
                ),
            )
        )
        // Fresh data for this message: thread key and public key are both the sender's key, and
        // the three positional booleans are false. Content fields are not passed, so they keep
        // their defaults until the when below fills them.
        val data = Message.Data(
            id = mqttMessage.data.id,
            threadKey = sender.publicKey,
            publicKey = sender.publicKey,
            thumbnail = sender.thumbnail,
            false,
            false,
            false,
            date = mqttMessage.data.sentAt,
        )
        // These are the same sender images used for the talk, but here updatedAt is wrapped with
        // DateObject.from and the mask flag goes to isMask.
        val profileImages = sender.profileImages.map { profileImage ->
            Message.ProfileImage(
                publicKey = sender.publicKey,
                imageNumber = profileImage.imageNumber,
                isMask = profileImage.isMask,
                fileName = profileImage.fileName,
                updatedAt = DateObject.from(profileImage.updatedAt)
            )
        }
        // Reuse the stored message if it already exists, otherwise create a new one
        var message = messageRepository.find(mqttMessage.data.id)?.copy(data = data, profileImages = profileImages)
            ?: Message(data = data, profileImages = profileImages)
        // The reuse step replaces the stored message's whole data, so a stored message that had
        // text and arrives again as an Image keeps no text; each branch then sets only its own
        // fields. The when has no else branch, so a new MqttContent subtype needs a branch here.
        message = when (val mqttMessageContent = mqttMessage.data.content) {
            is MqttContent.Message -> message.copy(
                data = message.data.copy(
                    message = mqttMessageContent.body,
                    translateMessage = mqttMessageContent.translatedBody
                )
            )

            is MqttContent.Image -> message.copy(
                data = message.data.copy(
                    image = mqttMessageContent.file,
                    width = mqttMessageContent.width,
                    height = mqttMessageContent.height
                )
            )

            is MqttContent.Location -> message.copy(
                data = message.data.copy(
                    latitude = mqttMessageContent.latitude,
                    longitude = mqttMessageContent.longitude
                )
            )

            is MqttContent.CallHistory -> message.copy(
                data = message.data.copy(
                    callTime = mqttMessageContent.callTime,
                    callHistoryType = CallHistoryType.get(mqttMessageContent.callHistoryType)
                )
            )
        }
        // The reused message and the newly created one both go through this same save call.
        messageRepository.save(message)
    }
}
