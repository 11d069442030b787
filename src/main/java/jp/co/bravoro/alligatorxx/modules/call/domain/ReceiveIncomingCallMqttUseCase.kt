/*
 * Handles an incoming-call MQTT message by copying its badge counts into the message and
 * notification count repositories.
 */
package jp.co.bravoro.alligatorxx.modules.call.domain

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import javax.inject.Inject

class ReceiveIncomingCallMqttUseCase @Inject constructor(
    private val messageCountRepository: MessageCountRepository,
    private val notificationCountRepository: NotificationCountRepository
) {
    /**
     * The message count is stored before the notification count, so if the first write throws, the
     * second is skipped.
     */
    suspend operator fun invoke(mqttMessage: Mqtt.Call) {
        messageCountRepository.setCount(mqttMessage.badge.message)
        notificationCountRepository.setCount(mqttMessage.badge.notification)
    }
}
