/*
 * Declares the Retrofit endpoints that read, start and stop the howling setting. Each suspend call
 * returns the raw Response, so the caller must check the status before reading the body.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api

import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response.HowlingSettingGetResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response.HowlingSettingStartResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response.HowlingSettingStopResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface HowlingSettingApi {

    @GET("howling-setting/get")
    suspend fun getSetting(): Response<HowlingSettingGetResponse>

    /**
     * Form-encoded, so type and message go as form fields in the POST body; type takes an integer
     * code, not the enum.
     */
    @FormUrlEncoded
    @POST("howling-setting/start")
    suspend fun start(
        @Field("type") type: Int,
        @Field("message") message: String
    ): Response<HowlingSettingStartResponse>

    /**
     * Stop takes no parameters and sends no form body.
     */
    @POST("howling-setting/stop")
    suspend fun stop(): Response<HowlingSettingStopResponse>
}
