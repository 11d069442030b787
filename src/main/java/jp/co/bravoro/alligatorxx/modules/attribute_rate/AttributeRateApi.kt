/*
 * Retrofit endpoint: a bodiless POST whose reply parses into GraphGetResponse.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import retrofit2.Response
import retrofit2.http.POST

interface AttributeRateApi {
    @POST("https://api.service.example/graph/get")
    suspend fun fetch(): Response<GraphGetResponse>
}
