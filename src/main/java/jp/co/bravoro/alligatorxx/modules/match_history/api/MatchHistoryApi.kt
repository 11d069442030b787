/*
 * Retrofit endpoints for match history: a paged fetch plus nope and like evaluations, each sent as
 * a form-encoded POST. Each returns the raw `Response` so callers can check HTTP status before
 * reading the parsed body.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MatchHistoryApi {

    @FormUrlEncoded
    @POST("match/histories/get")
    suspend fun get(
        @Field("page") page: Int,
        @Field("filters[]") filters: List<String>?,
        @Field("next_token") nextToken: String?,
    ): Response<MatchHistoriesGetResponse>

    @FormUrlEncoded
    @POST("match/histories/nope")
    suspend fun nope(
        @Field("evaluations[]") evaluations: List<String>?,
    ): Response<MatchHistoriesNopeResponse>

    @FormUrlEncoded
    @POST("match/histories/like")
    suspend fun like(
        @Field("public_key") publicKey: String?,
    ): Response<MatchHistoriesLikeResponse>

}
