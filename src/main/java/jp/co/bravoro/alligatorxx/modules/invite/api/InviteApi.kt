/*
 * Declares the Retrofit endpoint that posts an address as the form-encoded mail field to
 * invite/sendmail.
 */
package jp.co.bravoro.alligatorxx.modules.invite.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InviteApi {

    @FormUrlEncoded
    @POST("invite/sendmail")
    suspend fun sendMail(
        @Field("mail") email: String,
    ): Response<SendMailResponse>
}
