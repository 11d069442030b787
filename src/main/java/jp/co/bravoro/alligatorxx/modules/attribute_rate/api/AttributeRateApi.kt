/*
 * Retrofit call that posts with no body to an absolute URL, which Retrofit uses instead of any
 * base URL.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.api

import retrofit2.Response
import retrofit2.http.POST

interface AttributeRateApi {
    @POST("https://api.sample-vendor.example/graph/get")
    suspend fun fetch(): Response<GraphGetResponse>
}
