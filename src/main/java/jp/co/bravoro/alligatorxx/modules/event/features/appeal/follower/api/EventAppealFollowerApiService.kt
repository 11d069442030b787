/*
 * Wraps the Retrofit call so callers get the parsed body on a 2xx reply and null on other statuses
 * or an ApiException.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class EventAppealFollowerApiService @Inject constructor(
    private val api: EventAppealFollowerApi
) {
    suspend fun get(eventId: Int, offset: Int, limit: Int): EventAppealFollowerGetResponse? {
        return try {
            val res = api.get(eventId, offset, limit)
            if (res.isSuccessful) {
                // A 2xx reply with no content also yields null here, so null alone does not mean
                // an error.
                res.body()
            } else {
                null
            }
        } catch (ex: ApiException) { null }
    }
}
