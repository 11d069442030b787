/*
 * Retrofit endpoints for blocking: each call posts form-encoded fields and returns the raw
 * Response, which BlockApiService unwraps into a body or null.
 */
package jp.co.bravoro.alligatorxx.modules.block.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BlockApi {
    /**
     * Paged read: offset goes out under the form field name start, together with limit.
     */
    @FormUrlEncoded
    @POST("block/follow")
    suspend fun get(
        @Field("start") offset: Int,
        @Field("limit") limit: Int
    ): Response<BlockFollowGetResponse>

    /**
     * Both add and delete identify the other user only by public key.
     */
    @FormUrlEncoded
    @POST("block/add")
    suspend fun block(@Field("public_key") publicKey: String): Response<BlockResponse>

    @FormUrlEncoded
    @POST("block/delete")
    suspend fun remove(@Field("public_key") publicKey: String): Response<BlockResponse>
}
