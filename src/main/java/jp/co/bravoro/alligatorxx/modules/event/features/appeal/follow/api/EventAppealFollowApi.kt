/*
 * Declares a Retrofit call that posts an event id, a paging start offset and a limit as form
 * fields, and returns the raw HTTP response.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventAppealFollowApi {
    @FormUrlEncoded
    @POST("event/getmyappeal")
    suspend fun get(
        @Field("event_id") eventId: Int,
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
    ): Response<EventAppealFollowGetResponse>
}
