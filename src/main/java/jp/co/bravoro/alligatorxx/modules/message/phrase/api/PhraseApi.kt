/*
 * Declares the phrase endpoints as Retrofit suspend calls. Each is a form-encoded POST that
 * returns the raw Response, so callers check the HTTP status and body themselves.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PhraseApi {
    @FormUrlEncoded
    @POST("phrases/get")
    suspend fun get(
        @Field("offset") offset: Int,
        @Field("limit") limit: Int,
    ): Response<PhraseGetResponse>

    @FormUrlEncoded
    @POST("phrases/create")
    suspend fun create(@Field("phrase") phrase: String): Response<PhraseCreateResponse>

    @FormUrlEncoded
    @POST("phrases/update")
    suspend fun update(
        @Field("id") id: Int,
        @Field("phrase") phrase: String,
    ): Response<PhraseUpdateResponse>
}
