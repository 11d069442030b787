/*
 * Retrofit form-encoded POST endpoints, one taking a mail address and one an auth code; each
 * returns the raw Response so callers can check the HTTP status.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountChangeApi {
    @FormUrlEncoded
    @POST("recovery/changemail")
    suspend fun sendMail(
        @Field("mail") email: String,
    ): Response<SendMailResponse>

    @FormUrlEncoded
    @POST("recovery/changemailauth")
    suspend fun sendAuthCode(
        @Field("code") code: String,
    ): Response<SendAuthCodeResponse>
}
