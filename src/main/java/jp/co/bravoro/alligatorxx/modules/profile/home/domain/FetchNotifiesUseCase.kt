/*
 * Fetches notification, message, news and video-link counts from the home API service and writes
 * each into its own count repository. A null response, or one whose result is anything other than
 * 1, returns early, so every repository keeps its previous count.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.news.NewsCountRepository
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.profile.home.api.HomeApiService
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountRepository

class FetchNotifiesUseCase @Inject constructor(
    private val homeApiService: HomeApiService,
    private val notificationCountRepository: NotificationCountRepository,
    private val messageCountRepository: MessageCountRepository,
    private val newsCountRepository: NewsCountRepository,
    private val videoLinkCountRepository: VideoLinkCountRepository,
) {
    /**
     * Must be called from a coroutine, since it suspends on the API call.
     */
    suspend operator fun invoke() {
        val response = homeApiService.getNotifies() ?: return
        if (response.result != 1) return
        notificationCountRepository.setCount(response.data.notificationCount)
        messageCountRepository.setCount(response.data.messageCount)
        newsCountRepository.setCount(response.data.newsCount)
        videoLinkCountRepository.setCount(response.data.videoLinkCount)
    }
}
