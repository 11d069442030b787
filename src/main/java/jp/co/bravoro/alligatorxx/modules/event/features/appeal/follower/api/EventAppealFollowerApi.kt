/*
 * Declares a Retrofit call that posts event_id, start and limit as form fields to
 * event/getotherappeal and returns the raw HTTP response for paging.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventAppealFollowerApi {

    @FormUrlEncoded
    @POST("event/getotherappeal")
    suspend fun get(
        @Field("event_id") eventId: Int,
        @Field("start") offset: Int,
        @Field("limit") limit: Int
    ): Response<EventAppealFollowerGetResponse>
}
