/*
 * Wraps the report endpoint so that callers pass a UserReportType, which is sent as its numeric
 * id, and get back a UserReportResponse instead of a raw HTTP response.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType

class UserReportApiService @Inject constructor(private val userReportApi: UserReportApi) {
    
    suspend fun report(
        publicKey: String?, 
        type: UserReportType, 
        comment: String?
    ): UserReportResponse? {
        try {
            val response = userReportApi.report(
                publicKey, type.id, comment
            )
            if (response.isSuccessful) {
                // A successful status with an empty body still returns null here.
                return response.body()
            }
        } catch (e: ApiException) {
        }
        // Reached on a non-success status or a caught ApiException, and both become FAILURE; any
        // other exception propagates to the caller.
        return UserReportResponse(UserReportResult.FAILURE)
    }
}
