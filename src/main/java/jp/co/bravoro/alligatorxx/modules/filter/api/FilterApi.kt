/*
 * Declares the Retrofit endpoints that read and save filter settings. Each suspend method returns
 * the raw Response, so the caller must check the HTTP status and unwrap the body itself.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api

import jp.co.bravoro.alligatorxx.modules.filter.api.response.FilterEnabledResponse
import jp.co.bravoro.alligatorxx.modules.filter.api.response.FiltersGetResponse
import jp.co.bravoro.alligatorxx.modules.filter.api.response.FiltersSaveResponse
import jp.co.bravoro.alligatorxx.modules.filter.data.Filter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FilterApi {
    @GET("filters/enabled")
    suspend fun getEnabled(): Response<FilterEnabledResponse>

    @GET("filters/get")
    suspend fun get(): Response<FiltersGetResponse>

    /**
     * The Filter is sent as the request body, serialized by the converter configured on the
     * Retrofit instance.
     */
    @POST("filters/save")
    suspend fun save(@Body body: Filter): Response<FiltersSaveResponse>
}
