/*
 * Declares two form-encoded POST calls for Retrofit: one posts tweet text for an event, the other
 * fetches a page of event tweets near a latitude and longitude.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventTweetApi {
    @FormUrlEncoded
    @POST("event/tweet")
    suspend fun tweet(
        @Field("event_id") eventId: Int,
        @Field("tweet") tweet: String
    ): Response<EventTweetResponse>

    /**
     * The offset parameter is sent as the "start" form field.
     */
    @FormUrlEncoded
    @POST("event/gettweet")
    suspend fun get(
        @Field("event_id") eventId: Int,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("start") offset: Int,
        @Field("limit") limit: Int
    ): Response<EventTweetGetResponse>
}
