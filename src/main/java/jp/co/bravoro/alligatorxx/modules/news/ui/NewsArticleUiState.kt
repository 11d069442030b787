/*
 * Holds the title and URL of the article being shown.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui

data class NewsArticleUiState(
    val title: String = "",
    val url: String = ""
)
