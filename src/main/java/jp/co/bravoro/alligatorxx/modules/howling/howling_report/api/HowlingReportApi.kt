/*
 * Retrofit declarations to fetch the list of report types and to post one report as form fields;
 * both return the raw Response so callers check the status themselves.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.api

import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response.HowlingReportTypeLoadResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response.ReportHowlingResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface HowlingReportApi {
    //ユーザー通報項目一覧読み込み
    @GET("users/reports/types")
    suspend fun loadReportTypes(): Response<HowlingReportTypeLoadResponse>

    //ホーリング通報
    @POST("report/howling")
    @FormUrlEncoded
    suspend fun reportHowling(
        @Field("public_key") publicKey: String,
        @Field("user_report_type_id") howlingReportType: Int,
        @Field("comment") comment: String?,
    ): Response<ReportHowlingResponse>
}
