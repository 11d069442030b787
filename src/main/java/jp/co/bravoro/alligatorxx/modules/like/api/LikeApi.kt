/*
 * Declares the Retrofit endpoints for sending a like and paging through follows and followers.
 * Each call is a form-encoded POST that suspends until the raw Response arrives, so callers check
 * the status and body themselves.
 */
package jp.co.bravoro.alligatorxx.modules.like.api

import jp.co.bravoro.alligatorxx.modules.like.follow.api.LikeFollowGetResponse
import jp.co.bravoro.alligatorxx.modules.like.follower.api.LikeFollowerGetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LikeApi {
    @FormUrlEncoded
    @POST("like/send")
    suspend fun like(
        @Field("public_key") publicKey: String
    ): Response<LikeSendResponse>

    /**
     * The offset parameter is sent under the form field name start.
     */
    @FormUrlEncoded
    @POST("like/follow")
    suspend fun getFollows(
        @Field("start") offset: Int,
        @Field("limit") limit: Int
    ): Response<LikeFollowGetResponse>

    @FormUrlEncoded
    @POST("like/follower")
    suspend fun getFollowers(
        @Field("start") offset: Int,
        @Field("limit") limit: Int
    ): Response<LikeFollowerGetResponse>
}
