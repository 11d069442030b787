/*
 * Turns stored events into banners, keeping only events whose start-to-end window contains the
 * current time. EventRepository supplies the parsed events. Each event is checked against its
 * start and end timestamps, and the ones that pass are copied into EventBanner with new DateObject
 * copies of their dates.
 */
package jp.co.bravoro.alligatorxx.modules.event

import android.util.Log

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.location.EventBanner
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

class EventBannerModel @Inject constructor(
    private val eventRepository: EventRepository
) {
    companion object {
        private val TAG = EventBannerModel::class.simpleName
    }

    suspend fun get(): List<EventBanner> {
        return mutableListOf<EventBanner>().apply {
            eventRepository.get().forEach { event ->
                if (event.startedAt.getTimestamp() > System.currentTimeMillis() || System.currentTimeMillis() > event.endedAt.getTimestamp()) {
                    Log.i(TAG, "イベント期間外 ${event.eventId} ${event.startedAt.date} ${event.endedAt.date}")
                    return@forEach
                }
                Log.i(TAG, "イベント表示対象 ${event.eventId} ${event.startedAt.date} ${event.endedAt.date}")
                add(
                    EventBanner(
                        eventId = event.eventId,
                        fileName = event.banner.file,
                        description = event.login.message,
                        url = event.url,
                        startedAt = DateObject(event.startedAt.date, event.startedAt.timezone, event.startedAt.timezoneType),
                        endedAt = DateObject(event.endedAt.date, event.endedAt.timezone, event.endedAt.timezoneType)
                    )
                )
            }
        }
    }
}
