/*
 * Declares the breeding endpoints as suspend, form-encoded Retrofit POSTs. Each returns the raw
 * Response, so the caller must check the status and read the body. BreedingApiService wraps these
 * calls and turns their failures into null.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.api

import jp.co.bravoro.alligatorxx.modules.breeding.follow.api.BreedingFollowGetResponse
import jp.co.bravoro.alligatorxx.modules.breeding.follower.api.BreedingFollowerGetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BreedingApi {

    @FormUrlEncoded
    @POST("breeding/add")
    suspend fun breeding(
        @Field("public_key") publicKey: String?
    ): Response<BreedingAddResponse>

    /**
     * start and limit page the list, and the keyword is sent as name. A null keyword, sort or
     * public key leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("breeding/follow")
    suspend fun getFollows(
        @Field("public_key") publicKey: String?,
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
        @Field("name") keyword: String?,
        @Field("sort") sort: Int?
    ): Response<BreedingFollowGetResponse>

    /**
     * Takes the same paging and filter fields as getFollows, but posts to breeding/follower.
     */
    @FormUrlEncoded
    @POST("breeding/follower")
    suspend fun getFollowers(
        @Field("public_key") publicKey: String?,
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
        @Field("name") keyword: String?,
        @Field("sort") sort: Int?
    ): Response<BreedingFollowerGetResponse>
}
