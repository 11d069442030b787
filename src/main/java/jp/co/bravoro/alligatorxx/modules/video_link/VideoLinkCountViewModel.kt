/*
 * Passes the model's count on to the UI and runs each write in viewModelScope, so unfinished
 * writes are cancelled when the ViewModel is cleared.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class VideoLinkCountViewModel @Inject constructor(
    private val videoLinkCountModel: VideoLinkCountModel
): ViewModel() {
    val count: StateFlow<Int> = videoLinkCountModel.count

    /**
     * Returns the Job so callers can join or cancel it; the coroutine starts on Main, and the
     * repository moves persistence to IO.
     */
    fun setCount(count: Int): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            videoLinkCountModel.setCount(count)
        }
    }
    fun setCount(videoLinkCategoryId: Int, count: Int): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            videoLinkCountModel.setCount(videoLinkCategoryId, count)
        }
    }
}
