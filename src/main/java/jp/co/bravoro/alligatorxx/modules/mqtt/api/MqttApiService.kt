/*
 * Wraps topic registration so that HTTP failures and ApiException both come back as a null result.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class MqttApiService @Inject constructor(private val mqttApi: MqttApi) {
    suspend fun saveTopic(topic: String): RegisterMqttTopicResponse? {
        try {
            val response = mqttApi.registerMqttTopic(topic = topic)
            if (!response.isSuccessful) return null
            return response.body()
        } catch (exception: ApiException) { }
        return null
    }

}
