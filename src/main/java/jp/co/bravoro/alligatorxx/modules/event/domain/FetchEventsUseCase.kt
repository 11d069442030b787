/*
 * Fetches events from the API and, only for a non-null response whose result is 1, maps its data
 * to entities and syncs them locally.
 */
package jp.co.bravoro.alligatorxx.modules.event.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.event.api.EventApiService
import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository

class FetchEventsUseCase @Inject constructor(
    private val eventApiService: EventApiService,
    private val eventRepository: EventRepository
) {
    suspend operator fun invoke() {
        // APIからデータ取得
        val eventResponse = eventApiService.get() ?: return

        if (eventResponse.result != 1) return

        // DBにセット
        val events = eventResponse.data.map { it.toEntity() }

        // Stored events missing from this list are deleted, so an empty data list clears them all.
        eventRepository.sync(events)
    }
}
