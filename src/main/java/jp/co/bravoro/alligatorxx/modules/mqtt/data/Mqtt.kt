/*
 * Closed set of MQTT payloads, each pairing a badge and an MqttType with its own data class, so an
 * exhaustive when over Mqtt needs only the Message, DeleteMessage and Call cases.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

sealed class Mqtt {
    data class Message(
        val badge: Badge,
        val data: MessageData,
        val type: MqttType,
    ) : Mqtt()
    data class DeleteMessage(
        val badge: Badge,
        val data: DeleteMessageData,
        val type: MqttType,
    ) : Mqtt()
    data class Call(
        val badge: Badge,
        val data: CallData,
        val type: MqttType,
    ) : Mqtt()
}
