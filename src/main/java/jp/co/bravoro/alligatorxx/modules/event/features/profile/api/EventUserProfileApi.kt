/*
 * Retrofit endpoints that fetch an event user and post an appeal, each keyed by event id and an
 * optional public key.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EventUserProfileApi {

    @GET("event/getuser")
    suspend fun get(
        @Query("event_id") eventId: Int,
        @Query("public_key") publicKey: String?,
    ): Response<EventGetUserResponse>

    /**
     * Both values go in the query string, and this POST sends no body.
     */
    @POST("event/selecttype")
    suspend fun appeal(
        @Query("event_id") eventId: Int,
        @Query("public_key") publicKey: String?,
    ): Response<EventAppealResponse>
}
