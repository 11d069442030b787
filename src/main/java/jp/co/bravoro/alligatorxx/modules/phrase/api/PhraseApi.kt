/*
 * Declares the Retrofit call that posts a public key and a message as form fields to message/send.
 * It returns the raw Response.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.api

import jp.co.bravoro.alligatorxx.modules.phrase.data.SendMessageResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PhraseApi {
    @FormUrlEncoded
    @POST("message/send")
    suspend fun send(@Field("public_key") publicKey: String, @Field("message") message: String) : Response<SendMessageResponse>
}
