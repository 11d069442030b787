/*
 * Declares a paged GET on help/get, sending offset as the start query parameter.
 */
package jp.co.bravoro.alligatorxx.modules.help.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HelpApi {
    @GET("help/get")
    suspend fun get(
        @Query("start") offset: Int,
        @Query("limit") limit: Int,
    ): Response<HelpGetResponse>
}
