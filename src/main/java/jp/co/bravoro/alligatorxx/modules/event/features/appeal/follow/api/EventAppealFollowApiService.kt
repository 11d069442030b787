/*
 * Wraps the Retrofit call so callers get either the parsed response body or null.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class EventAppealFollowApiService @Inject constructor(
    private val api: EventAppealFollowApi
) {
    suspend fun get(eventId: Int, offset: Int, limit: Int): EventAppealFollowGetResponse? {
        try {
            val res = api.get(eventId, offset, limit)
            if (res.isSuccessful) {
                return res.body()
            }
        } catch (e: ApiException) { }
        return null
    }
}
