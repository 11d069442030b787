/*
 * Declares the Retrofit endpoint that posts a user report as a form-encoded body of public key,
 * numeric type and comment, returning the raw HTTP response.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserReportApi {
    @FormUrlEncoded
    @POST("report/send")
    suspend fun report(
        @Field("public_key") publicKey: String?,
        @Field("type") reportType: Int,
        @Field("comment") comment: String?
    ): Response<UserReportResponse>
}
