/*
 * MediaModel refreshes pickup and latest video links and news articles from the two API services
 * and hands out Pagers built by the matching repositories. Each load call fetches one list, then
 * clears that list's cached rows and inserts the new ones in a single repository transaction. It
 * returns the count the server reports. Any exception is printed and turned into 0. The mark
 * methods write a flagged copy of one record back through the repository.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.paging.Pager
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.news.NewsApiService
import jp.co.bravoro.alligatorxx.modules.news.NewsRepository
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkApiService
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData

@Suppress("LocalVariableName", "MoveVariableDeclarationIntoWhen", "unused", "SpellCheckingInspection")
class MediaModel @Inject constructor(
    private val newsApiService: NewsApiService,
    private val videoLinkApiService: VideoLinkApiService,
    private val newsRepository: NewsRepository,
    private val videoLinkRepository: VideoLinkRepository
) {
    fun getPickupVideoLinks(): Pager<Int, VideoLinkData> = videoLinkRepository.getPickupVideoLinkPager()
    fun getLatestVideoLinks(): Pager<Int, VideoLinkData> = videoLinkRepository.getLatestVideoLinkPager()

    fun getPickupNewsArticles(): Pager<Int, NewsArticle> = newsRepository.getMediaPickupNewsArticlePager()
    fun getLatestNewsArticles(): Pager<Int, NewsArticle> = newsRepository.getMediaLatestNewsArticlePager()

    /**
     * Authors and lives are collected only for items that have them, since mapNotNull drops null
     * entries. A null response or null videoData yields empty lists, and the transaction still
     * runs, so the pickup rows are cleared and nothing replaces them.
     */
    suspend fun loadPickupVideoLinks(): Int = run {

        try {
            val response = videoLinkApiService.getPickupVideoLinks()
            val pickupLinks = response?.videoData?.map { it.toEntity() } ?: listOf()
            val pickupAuthors = response?.videoData?.mapNotNull { it.author?.toEntity() } ?: listOf()
            val pickupLives = response?.videoData?.mapNotNull { it.live?.toEntity() } ?: listOf()

            // The delete and all three inserts share one transaction, so the old pickup set is
            // removed only together with the new inserts.
            videoLinkRepository.withTransaction {
                videoLinkRepository.deletePickupVideoLinks()

                videoLinkRepository.insertVideoLinks(pickupLinks)
                videoLinkRepository.insertAuthors(pickupAuthors)
                videoLinkRepository.insertLives(pickupLives)
            }

            // This is the server's videoLinkCount, not pickupLinks.size, so it can differ from
            // what was stored.
            response?.videoLinkCount ?: 0
        }
        catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Unlike the pickup load, only the links are stored here; authors and lives carried by the
     * response are not inserted.
     */
    suspend fun loadLatestVideoLinks(): Int = run {

        try {
            val response = videoLinkApiService.getLatestVideoLinks()
            val pickupLinks = response?.videoData?.map { it.toEntity() } ?: listOf()

            videoLinkRepository.withTransaction {
                videoLinkRepository.deleteLatestVideoLinks()

                videoLinkRepository.insertVideoLinks(pickupLinks)
            }

            response?.videoLinkCount ?: 0
        }
        catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    suspend fun loadPickupNewsArticles(): Int = run {

        try {
            val response = newsApiService.getPickupNewsArticles()
            // toEntity gets true here and false in loadLatestNewsArticles, which is the only
            // difference in how the two lists are mapped.
            val pickupLinks = response?.articles?.map { it.toEntity(true) } ?: listOf()

            newsRepository.withTransaction {
                newsRepository.clearPickupNewsArticles()

                newsRepository.insertNewsArticles(pickupLinks)
            }

            response?.articleCount ?: 0
        }
        catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    suspend fun loadLatestNewsArticles(): Int = run {
        try {
            val response = newsApiService.getLatestNews()
            val pickupLinks = response?.articles?.map { it.toEntity(false) } ?: listOf()

            newsRepository.withTransaction {
                newsRepository.clearLatestNewsArticles()

                newsRepository.insertNewsArticles(pickupLinks)
            }

            response?.articleCount ?: 0
        }
        catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * copy leaves the caller's instance unchanged; only the stored record gets isRead set to true.
     */
    suspend fun markAsRead(newsArticle: NewsArticle) {
        newsRepository.insertNewsArticles(newsArticle.copy(isRead = true))
    }

    suspend fun markAsWatched(videoLink: VideoLink) {
        videoLinkRepository.insertVideoLink(videoLink.copy(isWatched = true))
    }

    suspend fun getTotalUnwatchedVideoLinkCount(): Int = videoLinkRepository.getTotalVideoLinkCount()
}
