/*
 * Declares the Retrofit endpoints for reading and writing notification settings, both as POST
 * requests. The read call sends no parameters; the write call sends every setting as form fields
 * in one request.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationSettingApi {
    @POST("notification/settings/get")
    suspend fun get(): Response<NotificationSettingGetResponse>

    /**
     * Every field is required and sent as an Int, so a call always replaces the whole setting set.
     * The "settings[...]" names are sent literally as form keys, and they match the keys the get
     * response nests under "settings".
     */
    @POST("notification/settings/update")
    @FormUrlEncoded
    suspend fun update(
        @Field("notify_type") notifyType: Int,
        @Field("settings[like]") like: Int,
        @Field("settings[favorite]") favorite: Int,
        @Field("settings[breeding]") breeding: Int,
        @Field("settings[message]") message: Int,
        @Field("settings[matching]") matching: Int,
        @Field("settings[howling_appeal]") howlingAppeal: Int,
        @Field("settings[news]") news: Int,
        @Field("settings[album_request]") albumRequest: Int,
        @Field("settings[album_response]") albumResponse: Int,
        @Field("display_message_on_push_notification") displayMessageOnPushNotification: Int,
        @Field("album_request_notify") albumRequestNotify: Int,
    ): Response<NotificationSettingUpdateResponse>
}
