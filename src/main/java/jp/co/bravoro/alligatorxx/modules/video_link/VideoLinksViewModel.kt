/*
 * Holds the category list as Compose state. On creation it starts two coroutines: one collects the
 * repository's category flow on Main, and one refreshes the categories from the server on IO. The
 * refresh reaches uiState only through that flow.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class VideoLinksViewModel @Inject constructor(
 private val model: VideoLinksModel,
) : ViewModel() {
    private val uiStateHolder = mutableStateOf(VideoLinkUiState())
    var uiState: VideoLinkUiState
        get() = uiStateHolder.value
        private set(value) { uiStateHolder.value = value }

    init {
        viewModelScope.launch(Dispatchers.Main) {
            model.getCategories().collect {
                // Each emission replaces the list in a copy of the current state, so the other
                // fields are kept.
                uiState = uiState.copy(it.toList())
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            model.loadCategories()
        }
    }

    fun markAsReadCategory(category: VideoLinkCategory) {
        // A category with zero video links makes no server call and no local update.
        if (category.videoLinkCount == 0) return
        viewModelScope.launch(Dispatchers.IO) {
            model.markAsReadCategory(category)
        }
    }
}
