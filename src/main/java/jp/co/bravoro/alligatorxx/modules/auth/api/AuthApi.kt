/*
 * Declares two Retrofit form-encoded POST calls: one sends mail and password to login/check, the
 * other sends an auth key to initial/get, both returning the raw Response.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("login/check")
    suspend fun attemptLogin(
        @Field("mail") email: String,
        @Field("password") password: String
    ): Response<LoginCheckResponse>

    @FormUrlEncoded
    @POST("initial/get")
    suspend fun attemptLogin(
        @Field("auth_key") authKey: String
    ): Response<InitialGetResponse>
}
