/*
 * Gives callers one API over the two repositories: the one-argument setCount updates the shared,
 * persisted total, and the two-argument setCount updates one category's count.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class VideoLinkCountModel @Inject constructor(
    private val videoLinkCategoriesRepository: VideoLinkCategoriesRepository,
    private val videoLinkCountRepository: VideoLinkCountRepository
) {
    val count: StateFlow<Int> = videoLinkCountRepository.count

    suspend fun setCount(videoLinkCount: Int) {
        videoLinkCountRepository.setCount(videoLinkCount)
    }

    /**
     * Only the category row is written; count above does not change from this call.
     */
    suspend fun setCount(videoLinkCategoryId: Int, count: Int) {
        videoLinkCategoriesRepository.setVideoLinkCount(videoLinkCategoryId, count)
    }
}
