/*
 * Maps a lazy-list index to the content type of the suggestion at that index, so a per-suggestion
 * function fits the index-based API.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword

public class SearchBarSuggestItemContentType(
    private val contentType: (LocationSearchSuggestKeyword) -> Any?,
    private val items:List<LocationSearchSuggestKeyword>
): (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
