/*
 * Retrofit endpoints that fetch a page of talk messages by start offset and limit, and pin or
 * unpin a talk by its public_key query parameter.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TalkApi {
    @GET("message/getuser")
    suspend fun get(@Query("start") offset: Int, @Query("limit") limit: Int): Response<TalkGetResponse>

    @POST("talks/pin")
    suspend fun pin(@Query("public_key") publicKey: String?): Response<TalkPinResponse>

    @POST("talks/unpin")
    suspend fun unpin(@Query("public_key") publicKey: String?): Response<TalkUnpinResponse>
}
