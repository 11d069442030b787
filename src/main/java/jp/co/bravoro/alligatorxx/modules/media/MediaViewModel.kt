package jp.co.bravoro.alligatorxx.modules.media

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.modules.news.NewsCountModel
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.social.SocialLink
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModel
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class MediaViewModel @Inject constructor(
    private val newsCountModel: NewsCountModel,
    private val videoLinkCountModel: VideoLinkCountModel,
    private val model: MediaModel,
    private val socialLink: SocialLink
) : ViewModel() {
    var uiState by mutableStateOf(MediaUiState())
        private set

    // Flow of PagingData
    val pickupVideoLinks: Flow<PagingData<VideoLinkData>> = model.getPickupVideoLinks().flow.cachedIn(viewModelScope)
    /**
     * cachedIn keeps loaded pages for the life of this view model, so a new collector reuses them
     * instead of starting a fresh load.
     */
    val latestVideoLinks: Flow<PagingData<VideoLinkData>> = model.getLatestVideoLinks().flow.cachedIn(viewModelScope)
    val pickupNewsArticles: Flow<PagingData<NewsArticle>> = model.getPickupNewsArticles().flow.cachedIn(viewModelScope)
    val latestNewsArticles: Flow<PagingData<NewsArticle>> = model.getLatestNewsArticles().flow.cachedIn(viewModelScope)

    // Flow determine if we should open official X page
    private val _shouldOpenOfficialX = MutableSharedFlow<Boolean>()
    /**
     * No replay or buffer is set, so emit waits for current collectors and a value sent while none
     * is collecting is not kept.
     */
    val shouldOpenOfficialX: SharedFlow<Boolean> = _shouldOpenOfficialX.asSharedFlow()

    /**
     * Both calls only launch coroutines, so construction returns before the counts are cleared or
     * anything is loaded.
     */
    init {
        clearMediaCount()
        load()
    }

    /**
     * Calls run in order in one coroutine: both pickup loads finish before the latest lists are
     * loaded and their counts stored.
     */
    fun load() = viewModelScope.launch(Dispatchers.IO) {
        model.loadPickupVideoLinks()
        model.loadPickupNewsArticles()
        uiState = uiState.copy(
            videoLinkCount = model.loadLatestVideoLinks(),
            newsCount = model.loadLatestNewsArticles(),
        )
    }

    fun markAsRead(newsArticle: NewsArticle) = viewModelScope.launch(Dispatchers.IO) {
        model.markAsRead(newsArticle)
    }

    fun markAsWatched(videoLinkData: VideoLinkData) = viewModelScope.launch(Dispatchers.IO) {
        model.markAsWatched(videoLinkData.videoLink)
    }

    private fun clearMediaCount() = viewModelScope.launch(Dispatchers.Main) {
        newsCountModel.setCount(0)
        videoLinkCountModel.setCount(0)
    }

    fun setNewsCount(count: Int) {
        uiState = uiState.copy(newsCount = count)
    }

    fun setShouldOpenX(shouldOpenX: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _shouldOpenOfficialX.emit(shouldOpenX)
    }

    fun openOfficialX(context: Context) {
        socialLink.openX(context, "example_official")
    }

    fun fetchTotalUnreadVideoLinkCount() = viewModelScope.launch(Dispatchers.IO) {
        // A null result leaves the current video link count unchanged.
        model.getTotalUnwatchedVideoLinkCount()?.let {
            uiState = uiState.copy(videoLinkCount = it)
        }
    }
}
