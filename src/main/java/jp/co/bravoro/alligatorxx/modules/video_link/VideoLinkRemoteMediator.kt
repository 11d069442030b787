/*
 * Pages one category's video links from the API into the Room database, which the paging library
 * then reads from. Each load picks a page number, turns it into an offset and a size, and fetches
 * that slice. A refresh also fetches pickup links and clears the category's old rows before
 * writing. The next page number is kept as a remote key named after the category, so an append
 * continues where the last write stopped; if that key is missing, the page is worked out from the
 * stored row count.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class VideoLinkRemoteMediator(
    private val apiService: VideoLinkApiService,
    val videoLinkRepository: VideoLinkRepository,
    val database: Database,
    val categoryId: Int,
) : RemoteMediator<Int, VideoLinkData>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, VideoLinkData>,
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Refresh always starts at page 1, so there is nothing before it and prepend
                // reports the end at once.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("video_link_category_$categoryId")
                    }

                    // Without a stored key the next page is derived from the row count. Example:
                    // initialLoadSize 60, pageSize 20, count 100 gives (100-60)/20+2 = 4, and page
                    // 4 starts at offset 60+(4-2)*20 = 100, right after the stored rows. Fewer
                    // rows than initialLoadSize restarts at page 1.
                    if (remoteKey?.page == null) {
                        val count = videoLinkRepository.getVideoLinksCount(categoryId)
                        if (count < state.config.initialLoadSize) {
                            1
                        } else {
                            (count - state.config.initialLoadSize) / state.config.pageSize + 2
                        }
                    } else {
                        remoteKey.page!!
                    }
                }
            }

            val start: Int
            val limit: Int
            // Page 1 covers the initial load size, and every later page follows it in pageSize
            // steps.
            if (page == 1) {
                limit = state.config.initialLoadSize
                start = 0
            } else {
                start = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                limit = state.config.pageSize
            }

            // A null response is reported as an error. On REFRESH it also clears this category's stored video links.
            val result = apiService.getLatestVideoLinks(categoryId, start, limit)
                ?: if (loadType == LoadType.REFRESH) {
                    // サーバーからデータが返って来なかった時にRefreshの場合はDBのデータを削除する

                    videoLinkRepository.withTransaction {
                        database.remoteKeyDao.deleteByQuery("video_link_category_$categoryId")
                        videoLinkRepository.deleteVideoLinks(categoryId)
                    }

                    return MediatorResult.Error(IOException("video links could not be loaded"))
                } else {
                    // サーバーからデータが返って来なかった時にRefresh以外の場合もエラーを返す
                    // TODO: apiServiceはnullでも返すが後悔に返ってくる値を明示したほうが良いかも

                    return MediatorResult.Error(IOException("video links could not be loaded"))
                }

            // The lists are mutable so a refresh can append pickup entries; authors and lives come
            // only from items that carry them.
            val videoLinks =
                result.videoData.map { it.toEntity() }.toMutableList()
            val authors =
                result.videoData.mapNotNull { it.author?.toEntity() }.toMutableList()
            val lives =
                result.videoData.mapNotNull { it.live?.toEntity() }.toMutableList()

            if (loadType == LoadType.REFRESH) {
                // A missing pickup response adds nothing and does not fail the refresh.
                val pickup = apiService.getPickupVideoLinks(categoryId)
                videoLinks.addAll(pickup?.videoData?.map { it.toEntity() } ?: listOf())
                authors.addAll(pickup?.videoData?.mapNotNull { it.author?.toEntity() } ?: listOf())
                lives.addAll(pickup?.videoData?.mapNotNull { it.live?.toEntity() } ?: listOf())
            }

            // The clear and the inserts run in one transaction, so they are committed together.
            videoLinkRepository.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("video_link_category_$categoryId")
                    videoLinkRepository.deleteVideoLinks(categoryId)
                }

                // The key advances only when rows arrived. An empty refresh deletes the key
                // without writing a new one, so the next append falls back to the row count.
                if (videoLinks.isNotEmpty()) {
                    database.remoteKeyDao.insertOrReplace(RemoteKey("video_link_category_$categoryId", page + 1))
                    videoLinkRepository.insertVideoLinks(videoLinks)
                }

                if (authors.isNotEmpty()) {
                    videoLinkRepository.insertAuthors(authors)
                }

                if (lives.isNotEmpty()) {
                    videoLinkRepository.insertLives(lives)
                }
            }

            // TODO: これどこで利用しているか調べたり
            return MediatorResult.Success(result.videoData.isEmpty())
        } catch (exception: Exception) {
            // Any exception, including a database failure, becomes an error result rather than
            // being thrown.
            return MediatorResult.Error(exception)
        }
    }
}
