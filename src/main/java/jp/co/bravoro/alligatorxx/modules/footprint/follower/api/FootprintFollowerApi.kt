/*
 * Declares the Retrofit call that posts a form-encoded start offset and limit to
 * footprint/follower and returns the raw HTTP response.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FootprintFollowerApi {

    @FormUrlEncoded
    @POST("footprint/follower")
    suspend fun get(
        @Field("start") start: Int,
        @Field("limit") limit: Int
    ): Response<FootprintFollowerGetResponse>
}
