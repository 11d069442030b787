/*
 * Retrofit declaration of a suspending GET that fetches one page of notifications by start offset
 * and limit.
 */
package jp.co.bravoro.alligatorxx.modules.notification.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApi {
   @GET("https://api.service.example/notification/get")
   suspend fun get(@Query("start") offset: Int, @Query("limit") limit: Int): Response<NotificationGetResponse>
}
