/*
 * Declares a Retrofit endpoint that posts a profile's settings as one form-encoded string field.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.api

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.SettingUpdateResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegistrationProfileApi {
    /**
     * The JSON travels as the value of the setting form field, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("setting/update")
    suspend fun save(@Field("setting") setting: String): Response<SettingUpdateResponse>
}
