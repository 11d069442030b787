/*
 * Declares the event endpoints as Retrofit suspend calls that return the raw Response, leaving the
 * status check to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.event.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventApi {

    @FormUrlEncoded
    @POST("event/logincheck")
    suspend fun login(
        @Field("event_id") eventId: Int,
        @Field("passcode") passcode: String
    ): Response<EventLoginResponse>

    /**
     * Sends a POST with no form fields.
     */
    @POST("events/get")
    suspend fun get(): Response<EventsGetResponse>
}
