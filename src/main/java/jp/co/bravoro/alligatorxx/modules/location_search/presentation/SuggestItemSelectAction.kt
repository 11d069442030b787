/*
 * Turns a tap on a suggestion into a no-argument handler that puts its keyword in the field,
 * searches it and then collapses the bar.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword

internal class SuggestItemSelectAction(
    private val setEditText: (String) -> Unit,
    private val suggestItem: LocationSearchSuggestKeyword,
    private val search: (String) -> Unit,
    private val collapse: () -> Unit
): () -> Unit{
    override fun invoke() {
        setEditText(suggestItem.keyword)
        search(suggestItem.keyword)
        collapse()
    }
}
