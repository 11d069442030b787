/*
 * Declares the Retrofit endpoints for shop reports: a POST that files one report against a shop,
 * and a GET for the report types.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ShopReportApi {

    /**
     * Arguments are sent as a form-urlencoded body, and Retrofit leaves a null comment out of the
     * form.
     */
    @FormUrlEncoded
    @POST("shops/reports/add")
    suspend fun send(
        @Field("shop_id") shopId: Int,
        @Field("shop_report_type_id") shopReportTypeId: Int,
        @Field("comment") comment: String?,
    ): Response<ShopReportSendResponse>

    @GET("shops/reports/types")
    suspend fun fetchTypes(): Response<ShopReportTypeFetchResponse>
}
