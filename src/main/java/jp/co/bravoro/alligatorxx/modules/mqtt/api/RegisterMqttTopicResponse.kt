/*
 * Body of the topic registration reply, carrying one integer result code.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.api

data class RegisterMqttTopicResponse (val result: Int)
