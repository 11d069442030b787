/*
 * Wraps the location request so callers get only the parsed body: a non-2xx response gives null,
 * and so does an ApiException thrown during the call.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class EventLocationApiService @Inject constructor(
    private val api: EventLocationApi,
) {
    suspend fun get(
        eventId: Int,
        latitude: Double,
        longitude: Double,
        offset: Int,
        limit: Int,
    ): EventLocationGetResponse? =
        try {
            with(
                api.get(
                    eventId = eventId,
                    latitude = latitude,
                    longitude = longitude,
                    offset = offset,
                    limit = limit,
                ),
            ) {
                // body() may also be null on a successful reply, so a null result does not always
                // mean the request failed.
                if (isSuccessful) body() else null
            }
        } catch (e: ApiException) {
            null
        }
}
