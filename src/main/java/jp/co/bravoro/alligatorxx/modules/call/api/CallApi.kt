/*
 * Declares the call endpoints as suspend POST methods; each returns the raw Retrofit Response, so
 * callers check the HTTP status and body themselves, and all but auth send form-encoded fields.
 */
package jp.co.bravoro.alligatorxx.modules.call.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The call endpoints (as ICallApi names them under call/), in suspend form for CallApiService.
 */
interface CallApi {
    @POST("call/auth")
    suspend fun auth(): Response<CallApiResponse.AuthResponse>

    /**
     * Sends the target's public key as target_key and the starting mode as initial_mode.
     */
    @POST("call/outgoing")
    @FormUrlEncoded
    suspend fun outgoing(
        @Field("target_key") publicKey: String,
        @Field("initial_mode") mode: String,
    ): Response<CallApiResponse.OutgoingResponse>

    @POST("call/incoming")
    @FormUrlEncoded
    suspend fun incoming(@Field("session_id") sessionId: String): Response<CallApiResponse.IncomingResponse>

    @POST("call/answer")
    @FormUrlEncoded
    suspend fun answer(@Field("session_id") sessionId: String): Response<CallApiResponse.AnswerResponse>

    @POST("call/hang")
    @FormUrlEncoded
    suspend fun hangUp(@Field("session_id") sessionId: String): Response<CallApiResponse.HangResponse>
}
