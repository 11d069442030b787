/*
 * Retrofit endpoints for shadows: save posts a number and coordinates as form fields to
 * shadow/update, and get posts without parameters to shadow/get.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ShadowApi {
    @FormUrlEncoded
    @POST("shadow/update")
    suspend fun save(
        @Field("number") number: Int,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double
    ): Response<ShadowSaveResponse>

    @POST("shadow/get")
    suspend fun get(): Response<ShadowGetResponse>
}
