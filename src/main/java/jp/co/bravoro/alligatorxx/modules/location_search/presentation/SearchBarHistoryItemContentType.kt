/*
 * Adapts a per-entry content-type function to the index-based form a lazy list asks for, by
 * looking the entry up in items.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory

public class SearchBarHistoryItemContentType(
    private val contentType: (LocationSearchHistory) -> Any?,
    private val items:List<LocationSearchHistory>
): (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
