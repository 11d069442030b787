/*
 * Maps a lazy-list index to the key of the suggestion at that index, using the key function given
 * for each suggestion.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword

public class SearchBarSuggestItemKey(
    private val key: (LocationSearchSuggestKeyword) -> Any,
    private val items:List<LocationSearchSuggestKeyword>
): (Int) -> Any{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
