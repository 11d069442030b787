/*
 * Adapts a per-entry key function to the index-based form a lazy list asks for, and an index
 * outside items throws.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory

public class SearchBarHistoryItemKey(
    private val key: (LocationSearchHistory) -> Any,
    private val items:List<LocationSearchHistory>
): (Int) -> Any{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
