package jp.co.bravoro.alligatorxx.modules.event

import android.util.Log

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.location.EventBanner

class EventBannerModel @Inject constructor(
    private val eventRepository: EventRepository
) {
    companion object {
        private val TAG = EventBannerModel::class.simpleName
    }

    /**
     * Builds banners only for stored events whose start–end window contains the current time.
     */
    suspend fun get(): List<EventBanner> {
        return mutableListOf<EventBanner>().apply {
            eventRepository.get().forEach { event ->
                if (event.startedAt.timestamp > System.currentTimeMillis() || System.currentTimeMillis() > event.endedAt.timestamp) {
                    Log.i(TAG, "イベント期間外 ${event.eventId} ${event.startedAt.date} ${event.endedAt.date}")
                    return@forEach
                }
                Log.i(TAG, "イベント表示対象 ${event.eventId} ${event.startedAt.date} ${event.endedAt.date}")
                add(
                    EventBanner(
                        eventId = event.eventId,
                        url = event.banner.file,
                        message = event.login.message,
                        externalUrl = event.url,
                        startedAt = event.startedAt,
                        endedAt = event.endedAt
                    )
                )
            }
        }
    }
}
