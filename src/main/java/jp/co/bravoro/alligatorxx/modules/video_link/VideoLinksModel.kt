/*
 * Connects the remote API service to the local repository. Reads (the category flow and the
 * pagers) come only from the repository. Writes first call the server or the user record, then
 * update the repository.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import androidx.paging.Pager
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VideoLinksModel @Inject constructor(
    private val apiService: VideoLinkApiService,
    internal val videoLinkRepository: VideoLinkRepository,
) {
    fun getCategories(): Flow<List<VideoLinkCategory>> {
        return videoLinkRepository.getCategories()
    }

    fun pickupVideoLinks(categoryId: Int): Pager<Int, VideoLinkData> {
        return videoLinkRepository.getPickupVideoLinkPager(categoryId)
    }

    suspend fun loadCategories() {
        val response = apiService.getCategories()
        // A null response or a null category list gives an empty list, so the refresh below then
        // leaves no categories stored.
        val categories = response?.videoLinkCategories?.map { it.toEntity() } ?: emptyList()
        // Clear runs before insert inside one withTransaction block, so the stored set is replaced
        // rather than appended to.
        videoLinkRepository.withTransaction {
            videoLinkRepository.clearCategories()
            videoLinkRepository.insertCategories(categories)
        }
    }

    suspend fun markAsReadCategory(category: VideoLinkCategory): Int {
        apiService.markAsReadCategory(category.id)
        // The count comes from the object passed in, so it is the value the category held before
        // it was marked as read.
        val count = category.videoLinkCount
        videoLinkRepository.markAsReadCategory(category.id)
        return count
    }

    fun getVideoLinks(categoryId: Int): Pager<Int, VideoLinkData> {
        return videoLinkRepository.getVideoLinksPager(categoryId)
    }

    suspend fun markAsWatched(videoLink: VideoLink) {
        val watchedVideoLinkIds = User.getArray("video_watch")
        // Ids are joined, split and stripped of spaces and double quotes, so a stored 15 and a
        // stored "15" both match id 15.
        if (!watchedVideoLinkIds.join(",").split(",").map { it.trim().trim('"') }.contains(videoLink.id.toString())) {
            watchedVideoLinkIds.put(videoLink.id)
            User.setArray("video_watch", watchedVideoLinkIds)
            User.save()
        }
        // The row is saved as watched even when the id was already in the list.
        videoLinkRepository.insertVideoLink(videoLink.copy(isWatched = true))
    }
}
