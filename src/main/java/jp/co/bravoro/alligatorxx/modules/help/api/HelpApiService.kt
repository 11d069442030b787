/*
 * Wraps HelpApi.get so callers get the parsed body or null instead of handling the Response.
 */
package jp.co.bravoro.alligatorxx.modules.help.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class HelpApiService @Inject constructor(
    private val helpApi: HelpApi,
) {
    suspend fun get(
        offset: Int,
        limit: Int,
    ): HelpGetResponse? {
        return try {
            val response =
                helpApi.get(
                    offset,
                    limit,
                )

            // A successful response can still carry a null body, so a null result does not show
            // which case occurred.
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }
}
