/*
 * Wraps NotificationApi so callers get the parsed page, or null when the call throws ApiException
 * or the response is unsuccessful.
 */
package jp.co.bravoro.alligatorxx.modules.notification.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class NotificationApiService @Inject constructor(
   private val notificationApi: NotificationApi,
) {
   suspend fun get(offset: Int, limit: Int): NotificationGetResponse? {
      try {
         val response = notificationApi.get(offset, limit)
         if (response.isSuccessful) {
            // body() may itself be null even on success.
            return response.body()
         }
      } catch (e: ApiException) {
         return null
      }
      return null
   }
}
