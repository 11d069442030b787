/*
 * Declares a Retrofit endpoint that posts offset and limit as form fields to album/users/follows
 * and returns the raw Response.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlbumFollowApi {

    @FormUrlEncoded
    @POST("album/users/follows")
    suspend fun get(
        @Field("offset") offset: Int,
        @Field("limit") limit: Int
    ): Response<AlbumFollowGetResponse>
}
