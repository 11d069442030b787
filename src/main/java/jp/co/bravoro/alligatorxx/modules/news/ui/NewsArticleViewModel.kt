/*
 * Builds the article screen's state once, from the "title" and "url" entries of the saved state
 * handle, falling back to empty strings, and exposes it read-only; no member changes it
 * afterwards.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class NewsArticleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        NewsArticleUiState(
            title = savedStateHandle["title"] ?: "",
            url = savedStateHandle["url"] ?: ""
        )
    )
    /**
     * A read-only view of _uiState, so collectors cannot change the title or URL.
     */
    val uiState: StateFlow<NewsArticleUiState> = _uiState.asStateFlow()
}
