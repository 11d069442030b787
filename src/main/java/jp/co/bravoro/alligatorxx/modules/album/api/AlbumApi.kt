/*
 * Declares Retrofit endpoints that send an album access request, allow one or deny one, each
 * posting a form-encoded public key.
 */
package jp.co.bravoro.alligatorxx.modules.album.api

import jp.co.bravoro.alligatorxx.modules.album.api.response.UserRequestResponse
import jp.co.bravoro.alligatorxx.modules.album.api.response.UsersRequestNgResponse
import jp.co.bravoro.alligatorxx.modules.album.api.response.UsersRequestOkResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlbumApi {

    @FormUrlEncoded
    @POST("album/users/request")
    suspend fun request(
        @Field("public_key") publicKey: String
    ) : Response<UserRequestResponse>

    @FormUrlEncoded
    @POST("album/users/request/ok")
    suspend fun allow(
        @Field("public_key") publicKey: String
    ) : Response<UsersRequestOkResponse>

    @FormUrlEncoded
    @POST("album/users/request/ng")
    suspend fun deny(
        @Field("public_key") publicKey: String
    ) : Response<UsersRequestNgResponse>

}
