/*
 * Declares Retrofit endpoints for album access: ask for access, allow or deny a request by
 * public_key, and set the notify flag. Each is a suspend form-encoded POST returning Response, so
 * HTTP error statuses come back as values for the caller to check rather than as thrown
 * exceptions.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlbumApi {
    @FormUrlEncoded
    @POST("album/users/request")
    suspend fun request(
        @Field("public_key") publicKey: String,
    ): Response<AlbumRequestResponse>

    @FormUrlEncoded
    @POST("album/users/request/ok")
    suspend fun allow(
        @Field("public_key") publicKey: String,
    ): Response<AlbumAllowRequestResponse>

    @FormUrlEncoded
    @POST("album/users/request/ng")
    suspend fun deny(
        @Field("public_key") publicKey: String,
    ): Response<AlbumDenyRequestResponse>

    @POST("album/notify/set")
    @FormUrlEncoded
    suspend fun setNotify(
        @Field("notify") notify: Int,
    ): Response<AlbumSetNotifyResponse>
}
