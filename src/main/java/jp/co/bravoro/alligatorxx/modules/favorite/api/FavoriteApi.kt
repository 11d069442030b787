/*
 * Retrofit interface for the favorite endpoints, where each call is a form-encoded POST that
 * suspends until the raw Response arrives, which FavoriteApiService then unwraps. Add and remove
 * send a public key, while the follow and follower lists are requested page by page.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.api

import jp.co.bravoro.alligatorxx.modules.favorite.follow.api.FavoriteFollowGetResponse
import jp.co.bravoro.alligatorxx.modules.favorite.follower.api.FavoriteFollowerGetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FavoriteApi {
    @FormUrlEncoded
    @POST("favorite/add")
    suspend fun add(
        @Field("public_key") publicKey: String?
    ): Response<FavoriteAddResponse>

    @FormUrlEncoded
    @POST("favorite/delete")
    suspend fun remove(
        @Field("public_key") publicKey: String?
    ): Response<FavoriteDeleteResponse>

    @FormUrlEncoded
    @POST("favorite/follow")
    suspend fun getFollows(
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
        @Field("name") keyword: String?,
        @Field("sort") sort: Int?,
    ): Response<FavoriteFollowGetResponse>

    @FormUrlEncoded
    @POST("favorite/follower")
    suspend fun getFollowers(
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
        @Field("name") keyword: String?,
        @Field("sort") sort: Int?,
    ): Response<FavoriteFollowerGetResponse>
}
