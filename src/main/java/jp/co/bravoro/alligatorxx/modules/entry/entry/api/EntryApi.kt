/*
 * Declares the Retrofit call that posts a sign-up request as a form with the fields mail,
 * language_key and recaptcha_token.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// 新規登録 "registration"
interface EntryApi {
    /**
     * An absolute URL here replaces Retrofit's base URL for this call.
     */
    @POST("https://api.service.example/entry/entry")
    @FormUrlEncoded
    suspend fun entry(
        @Field("mail") email: String,
        @Field("language_key") languageKey: String,
        @Field("recaptcha_token") recaptchaToken: String,
    ): Response<EntryResponse>
}
