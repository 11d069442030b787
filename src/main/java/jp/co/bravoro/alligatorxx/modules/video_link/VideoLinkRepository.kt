/*
 * Gives the video link screens one access point to the Room database and the video link API
 * service. getVideoLinksPager pairs a VideoLinkRemoteMediator, built from the API service, this
 * repository and the database, with a Room PagingSource. Paging calls the mediator to fill the
 * tables and reads pages back from the database, while the other pagers read local rows only.
 * withTransaction lets callers group deletes and inserts so that they commit or roll back
 * together. A second group of methods serves the older Video and category row types, copying
 * categories between the two forms and running their writes on background coroutines.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.DataSource
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video
import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoDao
import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoDao_Impl
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.Live
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VideoLinkRepository @Inject constructor(
    private val database: Database,
    private val apiService: VideoLinkApiService
) {
    /**
     * カテゴリーごとのビデオリンクページング
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getVideoLinksPager(categoryId: Int): Pager<Int, VideoLinkData> {
        // With PAGE_SIZE 20, this loads 40 rows first and then 20 a page, starts the next load
        // when 10 rows remain, and drops pages past 100 held rows. Paging needs maxSize to be at
        // least pageSize plus twice prefetchDistance, which is 40 here. The factory is called
        // again for each new PagingSource after Room invalidates the old one on a table change.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE / 2,
                enablePlaceholders = true,
                initialLoadSize = 2 * PAGE_SIZE,
                maxSize = 5 * PAGE_SIZE
            ),
            remoteMediator = VideoLinkRemoteMediator(apiService, this@VideoLinkRepository, database, categoryId),
            pagingSourceFactory = {
                database.videoLinkDataDao.getLatestVideoLinkPagingSource(categoryId)
            }
        )
    }

    /**
     * Runs operation inside one Room transaction: if it throws, every write made in it is rolled
     * back and the exception reaches the caller.
     */
    suspend fun withTransaction(operation: suspend () -> Unit) {
        database.withTransaction {
            operation()
        }
    }

    /**
     * カテゴリの削除
     */
    suspend fun clearCategories() = database.videoLinkCategoryDao.deleteAll()

    /**
     * Room emits the whole list again each time the category table changes.
     */
    fun getCategories(): Flow<List<VideoLinkCategory>> =
        database.videoLinkCategoryDao.getCategories()

    suspend fun insertCategories(categories: List<VideoLinkCategory>) =
        database.videoLinkCategoryDao.insert(categories)


    suspend fun markAsReadCategory(categoryId: Int) =
        database.videoLinkCategoryDao.markAsRead(categoryId)
    /**
     * ビデオリンクの削除
     */
    suspend fun clearVideoLinks() = database.videoLinkDao.deleteAll()

    /**
     * カテゴリ別ビデオリンクの削除
     */
    suspend fun deleteVideoLinks(categoryId: Int) =
        database.videoLinkDao.delete(categoryId)

    /**
     * ピックアップのビデオリンクを削除
     */
    suspend fun deletePickupVideoLinks() =
        database.videoLinkDao.deletePickupVideoLinks()

    /**
     * 最新のビデオリンクを削除
     */
    suspend fun deleteLatestVideoLinks() = database.videoLinkDao.deleteLatestVideoLinks()

    /**
     * ビデオリンクのカウント
     */
    suspend fun getVideoLinksCount(categoryId: Int):Int =
        database.videoLinkDao.getVideoLinksCount(categoryId)

    /**
     * ビデオリンクの挿入
     */
    suspend fun insertVideoLinks(videoLinks: List<VideoLink>) =
        database.videoLinkDao.insert(videoLinks)

    /**
     * ビデオリンクの挿入
     */
    suspend fun insertVideoLink(videoLink: VideoLink) =
        database.videoLinkDao.insert(videoLink)

    suspend fun insertAuthors(authors: List<Author>) =
        database.authorDao.insert(authors)

    suspend fun insertLives(lives: List<Live>) =
        database.liveDao.insert(lives)

    /**
     * ピックアップのビデオリンクページング
     */
    fun getPickupVideoLinkPager(categoryId: Int) = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = {
            database.videoLinkDataDao
                .getPickupVideoLinkPagingSource(categoryId)
        }
    )

    /**
     * ピックアップのビデオリンクページング
     */
    fun getPickupVideoLinkPager() = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = {
            database.videoLinkDataDao.getPickupVideoLinkPagingSource()
        }
    )

    /**
     * 最新のビデオリンクページング
     */
    fun getLatestVideoLinkPager() = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = {
            database.videoLinkDataDao.getLatestVideoLinkPagingSource()
        }
    )

    /**
     * The total is read from the category DAO, not counted from the video link table here.
     */
    suspend fun getTotalVideoLinkCount(): Int = database.videoLinkCategoryDao.getTotalVideoLinkCount()

    /**
     * The older list screen's rows (database.video_links.Video, one flattened row a video link) go
     * through their own DAO; writes leave the main thread, as Room requires.
     */
    private val videoDao: VideoDao by lazy { VideoDao_Impl(database) }

    /**
     * Returns at once, while the save runs later on Dispatchers.IO in a new scope. The caller
     * cannot wait for it or catch its errors, and a read right after may not see the rows yet.
     */
    fun insertVideo(videos: List<Video>) {
        CoroutineScope(Dispatchers.IO).launch { videoDao.save(videos) }
    }

    /**
     * Gives an older Paging DataSource.Factory over the Video rows of one category, built by the
     * DAO.
     */
    fun getVideos(categoryId: Int): DataSource.Factory<Int, Video> = videoDao.get(categoryId)

    /**
     * Follows the same launch-and-return pattern as insertVideo, for one category's rows.
     */
    fun clearVideos(categoryId: Int) {
        CoroutineScope(Dispatchers.IO).launch { videoDao.delete(categoryId) }
    }

    /**
     * The older category tabs' rows (database.video_links.VideoLinkCategory, VideoLinkModel's form)
     * over the same categories; a mutable list, since the contact tab is appended to it.
     */
    fun getCategory(): LiveData<List<jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory>> =
        getCategories().map { rooms ->
            rooms.mapTo(ArrayList()) { room ->
                jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory().apply {
                    // Copies the four fields id, name, priority and videoLinkCount, and toCategory
                    // maps the same four back, so a field added to one form must be mapped in both
                    // places. asLiveData collects the Room flow only while the LiveData has an
                    // active observer.
                    id = room.id; name = room.name; priority = room.priority; videoLinkCount = room.videoLinkCount
                }
            }
        }.asLiveData()

    fun insertVideoLinkCategory(categories: List<jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory>) {
        // Converts each older row by toCategory before the Room insert, which runs on a background
        // coroutine like insertVideo.
        CoroutineScope(Dispatchers.IO).launch { insertCategories(categories.map { toCategory(it) }) }
    }

    fun clear() {
        // Deletes every category row in the background; the call returns before the delete is
        // done.
        CoroutineScope(Dispatchers.IO).launch { clearCategories() }
    }

    fun updateVideoLinkCategory(category: jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory) {
        // Converts the category, then updates it through the category DAO in the background.
        CoroutineScope(Dispatchers.IO).launch { database.videoLinkCategoryDao.update(toCategory(category)) }
    }

    /**
     * Passes the fields positionally as id, name, priority, videoLinkCount, which must match the
     * VideoLinkCategory constructor's parameter order.
     */
    private fun toCategory(category: jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory) =
        VideoLinkCategory(category.id, category.name, category.priority, category.videoLinkCount)

    companion object {
        // Is shared by every pager here; getVideoLinksPager derives its prefetch, initial and max
        // sizes from it.
        const val PAGE_SIZE = 20
    }
}
