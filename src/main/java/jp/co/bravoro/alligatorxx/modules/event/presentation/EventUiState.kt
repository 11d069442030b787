/*
 * Immutable screen state holding the selected tab, which defaults to LOCATION, and the available
 * tabs.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation

import jp.co.bravoro.alligatorxx.modules.event.data.Event

data class EventUiState(
    val tab: Event.Tab = Event.Tab.LOCATION,
    val tabs: List<Event.Tab> = emptyList(),
)
