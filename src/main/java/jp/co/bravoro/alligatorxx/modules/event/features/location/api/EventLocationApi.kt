/*
 * Retrofit declaration of a form-encoded POST to event/get that sends an event id, a latitude and
 * longitude pair and offset/limit paging fields, returning the raw HTTP response.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventLocationApi {
    @FormUrlEncoded
    @POST("event/get")
    suspend fun get(
        @Field("event_id") eventId: Int,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("offset") offset: Int,
        @Field("limit") limit: Int,
    ): Response<EventLocationGetResponse>
}
