/*
 * Wraps NotificationSettingApi so callers pass NotifyType and Booleans instead of raw Ints. Both
 * methods return the parsed body on an HTTP success and null otherwise. Callers cannot tell an
 * HTTP error from a caught ApiException.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.extensions.toInt
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.notification_setting.data.NotifyType

class NotificationSettingApiService @Inject constructor(
        private val notificationSettingApi: NotificationSettingApi
){
    /**
     * Null comes from three cases: a non-2xx status, an ApiException, or a successful response
     * with no body. Any other exception propagates to the caller.
     */
    suspend fun get(): NotificationSettingGetResponse? {
        return try{
            val response = notificationSettingApi.get()
            if(response.isSuccessful){
                response.body()
            }else null
        }catch (e: ApiException){
            null
        }
    }

    /**
     * Arguments are forwarded positionally, and every interface parameter is an Int. Reordering a
     * line here would still compile but would write a value to the wrong form field.
     */
    suspend fun update(
        notifyType: NotifyType,
        like: Boolean,
        favorite: Boolean,
        breeding: Boolean,
        message: Boolean,
        matching: Boolean,
        howlingAppeal: Boolean,
        news: Boolean,
        albumRequest: Boolean,
        albumResponse: Boolean,
        displayMessageOnPushNotification: Boolean,
        albumRequestNotify: Boolean
    ): NotificationSettingUpdateResponse? {
        return try{
            val response = notificationSettingApi.update(
                notifyType.value,
                like.toInt(),
                favorite.toInt(),
                breeding.toInt(),
                message.toInt(),
                matching.toInt(),
                howlingAppeal.toInt(),
                news.toInt(),
                albumRequest.toInt(),
                albumResponse.toInt(),
                displayMessageOnPushNotification.toInt(),
                albumRequestNotify.toInt()
            )
            if(response.isSuccessful){
                response.body()
            }else null
        }catch (e: ApiException){
            null
        }
    }
}
