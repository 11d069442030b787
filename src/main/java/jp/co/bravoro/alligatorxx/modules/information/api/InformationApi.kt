/*
 * Declares the Retrofit endpoint that fetches one page of information items.
 */
package jp.co.bravoro.alligatorxx.modules.information.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface InformationApi {
    /**
     * The offset argument is sent as the start query parameter.
     */
    @POST("information/get")
    suspend fun get(@Query("start") offset: Int,
                    @Query("limit") limit: Int): Response<InformationGetResponse>
}
