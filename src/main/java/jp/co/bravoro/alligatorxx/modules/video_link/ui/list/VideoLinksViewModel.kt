/*
 * Turns one selected category into two cached paged streams, pickup and latest video links, and
 * passes watched marks to the model.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinksModel
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class VideoLinksViewModel @Inject constructor(private val model: VideoLinksModel) : ViewModel() {

  /**
   * Starts as null, which filterNotNull skips, so neither stream loads before setCategory is
   * called. As a StateFlow, it ignores a value equal to the current one.
   */
  var category = MutableStateFlow<VideoLinkCategory?>(null)
  /**
   * For each new category, transformLatest cancels the previous pager's flow and emits a new one
   * keyed by the category id. cachedIn shares the loaded pages across collectors.
   */
  var pickupVideoLinks: Flow<PagingData<VideoLinkData>> = category
      .filterNotNull()
      .transformLatest { emitAll(model.pickupVideoLinks(it.id).flow) }
      .cachedIn(viewModelScope)
  var latestVideoLinks: Flow<PagingData<VideoLinkData>> = category
      .filterNotNull()
      .transformLatest { emitAll(model.getVideoLinks(it.id).flow) }
      .cachedIn(viewModelScope)

  fun setCategory(category: VideoLinkCategory) = viewModelScope.launch {
    this@VideoLinksViewModel.category.emit(category)
  }

  /**
   * The write runs on the IO dispatcher and is cancelled if the ViewModel is cleared.
   */
  fun markAsWatched(videoLinkData: VideoLinkData) = viewModelScope.launch(Dispatchers.IO) {
    model.markAsWatched(videoLinkData.videoLink)
  }
}
