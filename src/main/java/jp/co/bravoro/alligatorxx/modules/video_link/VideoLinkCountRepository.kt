/*
 * Keeps the video link total in a StateFlow whose first value comes from User's stored setting;
 * setCount saves the new value before publishing it.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class VideoLinkCountRepository @Inject constructor() {
    private val _count = MutableStateFlow(User.getInt("video_link_count", 0))
    val count: StateFlow<Int> = _count.asStateFlow()

    suspend fun setCount(count: Int) {
        // Persist the new value off the main thread before publishing it
        withContext(Dispatchers.IO) {
            User.setInt("video_link_count", count)
            User.save()
        }

        // Collectors see the new value only after save returns; StateFlow emits nothing if the
        // value equals the current one.
        _count.emit(count)
    }
}
