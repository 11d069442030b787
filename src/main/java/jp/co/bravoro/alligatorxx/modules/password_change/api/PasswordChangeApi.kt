/*
 * Retrofit endpoints for password recovery, all form-encoded POSTs: request a mail, check the
 * code, then set the new password.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PasswordChangeApi {

    /**
     * Sends the address as the form field mail.
     */
    @FormUrlEncoded
    @POST("recovery/changepassword")
    suspend fun sendMail(@Field("mail") email: String): Response<SendMailResponse>

    /**
     * Sends the address together with the code; a success body carries the key.
     */
    @FormUrlEncoded
    @POST("recovery/changepasswordauth")
    suspend fun sendAuthCode(@Field("mail") email: String, @Field("code") code: String): Response<SendAuthCodeResponse>

    /**
     * authKey is the key from the code step's response data.
     */
    @FormUrlEncoded
    @POST("recovery/confirm")
    suspend fun changePassword(@Field("password") password: String, @Field("auth_key") authKey: String): Response<SendNewPasswordResponse>
}
