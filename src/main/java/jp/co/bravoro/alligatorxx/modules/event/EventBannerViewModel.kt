/*
 * Exposes in-window event banners as a StateFlow and banner clicks as a SharedFlow. The list is
 * loaded once in init and cached; refresh only reshuffles that cache.
 */
package jp.co.bravoro.alligatorxx.modules.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.location.EventBanner

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EventBannerViewModel @Inject constructor(
    private val eventBannerModel: EventBannerModel
): ViewModel() {
    private val _eventBanners = MutableStateFlow(emptyList<EventBanner>())
    val eventBanners: StateFlow<List<EventBanner>> = _eventBanners.asStateFlow()
    private var eventBannerList = emptyList<EventBanner>()

    private val _shouldOpen = MutableSharedFlow<EventBanner>()
    val shouldOpen: SharedFlow<EventBanner> = _shouldOpen.asSharedFlow()

    init {
        viewModelScope.launch {
            // Until this load completes, refresh shuffles the empty starting list.
            eventBannerList = eventBannerModel.get()
            refresh()
        }
    }
    fun onClick(eventBanner: EventBanner): Job = viewModelScope.launch {
        // This SharedFlow has no replay or buffer, so a click emitted while nothing collects
        // shouldOpen is dropped.
        _shouldOpen.emit(eventBanner)
    }

    fun refresh(): Job = viewModelScope.launch {
        // StateFlow skips equal values, so a one-banner list, or a shuffle that keeps the same
        // order, emits nothing new.
        _eventBanners.emit(eventBannerList.shuffled())
    }
}
