/*
 * Immutable search bar state: query, place suggestions, optional overwrite text, and expansion
 * flag.
 */
package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation

data class MapSearchBarUiState(
    val query: String = "",
    val suggestions: List<Suggestion> = listOf(),
    val overwrite: String? = null,
    val isExpand: Boolean = false,
)
