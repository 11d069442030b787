/*
 * Declares a Retrofit endpoint that posts one form-encoded "setting" field to setting/update and
 * returns the typed response.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProfileSettingApi {
    @POST("setting/update")
    @FormUrlEncoded
    suspend fun save(@Field("setting") setting: String): Response<SettingUpdateResponse>
}
