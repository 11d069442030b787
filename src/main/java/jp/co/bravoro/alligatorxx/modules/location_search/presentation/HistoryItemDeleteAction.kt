/*
 * Binds one history entry to a delete callback, so a row's close button can take a plain
 * no-argument click handler.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory

internal class HistoryItemDeleteAction(
    private val onDeleteClick: (LocationSearchHistory) -> Unit,
    private val historyItem:LocationSearchHistory
): () -> Unit{
    override fun invoke() {
        onDeleteClick(historyItem)
    }
}
