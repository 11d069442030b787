/*
 * Wraps the report endpoint so callers get either the parsed body or null. It converts the
 * UserReportType to its numeric id before sending.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType

class ProfileImageReportApiService @Inject constructor(
    private val profileImageReportApi: ProfileImageReportApi
) {
    suspend fun report(
        imageNumber: Int,
        publicKey: String,
        type: UserReportType,
        comment: String
    ): ReportImageResponse? {
        // Only ApiException is caught here, so any other exception reaches the caller.
        try {
            val response = profileImageReportApi.report(imageNumber, publicKey, type.id, comment)
            if (response.isSuccessful) {
                // A non-2xx status skips this return and falls through to the final null.
                return response.body()
            }
        } catch (e: ApiException) {
            // API errors end in a null result
        }
        return null
    }

}
