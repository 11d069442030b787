/*
 * Retrofit endpoint that sends a token as the registration_id query parameter of a GET to the
 * server's registration URL.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PushNotificationApi {
    @GET("https://api.app-server.example/push/regist")
    suspend fun updateToken(@Query("registration_id") token: String):
            Response<PushRegistResponse>
}
