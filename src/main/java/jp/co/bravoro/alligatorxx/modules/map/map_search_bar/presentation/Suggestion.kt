package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation

/**
 * Value type: equality and hashing compare all three fields.
 */
data class Suggestion(
    val placeId: String,
    val title: String,
    val address: String
)
