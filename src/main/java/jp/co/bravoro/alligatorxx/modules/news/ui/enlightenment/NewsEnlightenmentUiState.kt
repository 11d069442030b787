/*
 * Immutable screen state holding the user's email, empty until it is loaded.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment

data class NewsEnlightenmentUiState(
    val email: String = "",
)
