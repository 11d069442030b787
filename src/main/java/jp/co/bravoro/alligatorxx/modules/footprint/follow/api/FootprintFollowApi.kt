/*
 * Declares the three Retrofit calls for followed footprints. Each call posts form-encoded fields
 * and suspends until the raw Response arrives. get pages with start and limit, while delete and
 * undo act on one public key.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FootprintFollowApi {
    @POST("footprint/follow")
    @FormUrlEncoded
    suspend fun get(
        @Field("start") start: Int,
        @Field("limit") limit: Int,
    ): Response<FootprintFollowGetResponse>

    @POST("footprint/delete")
    @FormUrlEncoded
    suspend fun delete(
        @Field("public_key") publicKey: String,
    ): Response<FootprintFollowDeleteResponse>

    @POST("footprint/undo")
    @FormUrlEncoded
    suspend fun undo(
        @Field("public_key") publicKey: String,
    ): Response<FootprintFollowUndoResponse>
}
