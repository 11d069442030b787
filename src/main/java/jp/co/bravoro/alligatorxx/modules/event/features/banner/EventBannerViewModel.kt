/*
 * Turns the repository's event stream into a randomly ordered list of banners held in a StateFlow,
 * and relays banner clicks as one-shot events on a SharedFlow. Collection starts in init and lasts
 * as long as viewModelScope; refresh only reshuffles the list already held and does not ask the
 * repository again.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository
import jp.co.bravoro.alligatorxx.modules.location.EventBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventBannerViewModel @Inject constructor(
    private val eventRepository: EventRepository
) : ViewModel() {
    private val _eventBanners = MutableStateFlow<List<EventBanner>>(emptyList())
    val eventBanners: StateFlow<List<EventBanner>> = _eventBanners.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * banner, and a click emitted while nothing is collecting is dropped.
     */
    private val _shouldOpen: MutableSharedFlow<EventBanner> = MutableSharedFlow()
    val shouldOpen = _shouldOpen.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission from the repository replaces the whole list and is shuffled anew, so
            // the order can change even when the events are the same.
            eventRepository.getFlow().collect {
                _eventBanners.emit(
                    it.map { event ->
                        EventBanner(
                            eventId = event.id,
                            fileName = event.banner.file,
                            startedAt = event.startedAt,
                            description = event.login.message,
                            url = event.url,
                            isEntered = event.isEntered,
                        )
                    }.shuffled(),
                )
            }
        }
    }

    fun onClick(eventBanner: EventBanner) =
        viewModelScope.launch(Dispatchers.Main) {
            _shouldOpen.emit(eventBanner)
        }

    fun refresh() = viewModelScope.launch(Dispatchers.Main) {
        _eventBanners.update { it.shuffled() }
    }
}
