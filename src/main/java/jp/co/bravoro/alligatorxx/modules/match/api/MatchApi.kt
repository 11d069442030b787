package jp.co.bravoro.alligatorxx.modules.match.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MatchApi {
    /**
     * Retrofit sends one evaluations[] pair per list element, so an empty list sends no
     * evaluations field at all.
     */
    @FormUrlEncoded
    @POST("match/get")
    suspend fun get(@Field("evaluations[]") evaluations: List<String>): Response<MatchGetResponse>

    @FormUrlEncoded
    @POST("match/like")
    suspend fun like(@Field("public_key") publicKey: String): Response<MatchLikeResponse>

    @FormUrlEncoded
    @POST("match/nope")
    suspend fun nope(@Field("evaluations[]") evaluations: List<String>): Response<MatchNopeResponse>
}
