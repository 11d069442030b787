/*
 * Declares the Retrofit endpoint for reporting a profile image as a form-encoded POST to
 * report/send.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProfileImageReportApi {

    /**
     * Each Field becomes a key=value pair in the body; the raw Response is returned so callers can
     * check the HTTP status.
     */
    @FormUrlEncoded
    @POST("report/send")
    suspend fun report(
        @Field("image_number") imageNumber: Int,
        @Field("public_key") publicKey: String,
        @Field("type") reportType: Int,
        @Field("comment")comment: String
    ): Response<ReportImageResponse>
}
