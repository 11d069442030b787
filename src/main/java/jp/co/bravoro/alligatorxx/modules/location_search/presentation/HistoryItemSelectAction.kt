/*
 * Turns a tap on a history entry into a no-argument handler that reruns that entry's keyword.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory

internal class HistoryItemSelectAction(
    private val setEditText: (String) -> Unit,
    private val historyItem:LocationSearchHistory,
    private val search: (String) -> Unit,
    private val collapse: () -> Unit
): () -> Unit{
    override fun invoke() {
        // The field is filled before the search runs, and the bar collapses last.
        setEditText(historyItem.keyword)
        search(historyItem.keyword)
        collapse()
    }
}
