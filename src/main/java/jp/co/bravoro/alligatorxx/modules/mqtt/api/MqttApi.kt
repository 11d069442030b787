/*
 * Declares the form-encoded POST that registers a topic with the server and returns the raw
 * Retrofit response.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MqttApi {
    @FormUrlEncoded
    @POST("mqtt/register")
    suspend fun registerMqttTopic(@Field("topic") topic: String): Response<RegisterMqttTopicResponse>
}
