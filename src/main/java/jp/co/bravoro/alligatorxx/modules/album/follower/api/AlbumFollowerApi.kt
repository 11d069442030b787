/*
 * Declares a Retrofit endpoint that posts offset and limit as form fields to album/users/followers
 * and returns the raw HTTP response.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlbumFollowerApi {

    @FormUrlEncoded
    @POST(value = "album/users/followers")
    suspend fun get(
        @Field("offset") offset: Int,
        @Field("limit") limit: Int
    ): Response<AlbumFollowerGetResponse>

}
