/*
 * Wraps EventTweetApi so callers get a parsed body or null instead of a Retrofit Response.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class EventTweetApiService @Inject constructor(
    private val api: EventTweetApi
) {
    /**
     * Returns null on a non-2xx status, when the body is null, or when ApiException is thrown; any
     * other exception propagates to the caller.
     */
    suspend fun tweet(eventId: Int, tweet: String): EventTweetResponse? {
        return try {
            val response = api.tweet(eventId, tweet)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun get(eventId: Int, latitude: Double, longitude: Double, offset: Int, limit: Int): EventTweetGetResponse? {
        return try {
            val response = api.get(eventId, latitude, longitude, offset, limit)
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
