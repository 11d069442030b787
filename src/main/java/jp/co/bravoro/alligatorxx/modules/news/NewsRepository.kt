package jp.co.bravoro.alligatorxx.modules.news

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle

/**
 * Repository class for accessing and managing news article data.
 *
 * @constructor Injects the [Database] and [NewsApiService],
 *              which are used for local (Room) and remote (API) data access, respectively.
 */
class NewsRepository @Inject constructor(
    private val database: Database,
    private val apiService: NewsApiService
) {
    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Returns a [Pager] for loading latest news articles from the network and caching them locally.
     *
     * Mediates between the remote data source and the local database using [LatestNewsArticlesRemoteMediator].
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getLatestNewsArticlePager(): Pager<Int, NewsArticle> {
        val remoteMediator = LatestNewsArticlesRemoteMediator(
            apiService, this, database
        )

        // The first load fetches PAGE_SIZE * 2 = 40 items, then 20 per page. The next page is
        // requested once the visible position is within 10 items of the loaded edge.
        val config = PagingConfig(
            pageSize = PAGE_SIZE, prefetchDistance = 10, enablePlaceholders = true, initialLoadSize = PAGE_SIZE * 2
        )

        return Pager(
            config = config, remoteMediator = remoteMediator
        ) {
            // Pager calls this factory again each time the previous source is invalidated, such as
            // after the mediator writes to the table. It must therefore return a new source, not a
            // cached one.
            database.newsArticleDao.getLatestNewsArticlePagingSource()
        }
    }

    /** Executes a transactional block on the database */
    suspend fun withTransaction(operation: suspend () -> Unit) {
        // Everything the block does commits together. If it throws, the whole block is rolled back
        // and the exception propagates to the caller.
        database.withTransaction {
            operation()
        }
    }

    /**
     * Returns a [Pager] for paginated loading of pickup (featured) news articles of the media section.
     *
     * Uses [PagingSource] to load local data only.
     */
    fun getMediaPickupNewsArticlePager(): Pager<Int, NewsArticle> {
        // There is no remote mediator, so this pager only pages what is already stored locally. It
        // stays empty until pickup articles are inserted elsewhere.
        val config = PagingConfig(pageSize = PAGE_SIZE)

        return Pager(
            config = config,
        ) {
            database.newsArticleDao.getMediaPickupNewsArticlePagingSource()
        }
    }

    /** Returns a [Pager] for paginated loading of latest news articles of the media section */
    fun getMediaLatestNewsArticlePager(): Pager<Int, NewsArticle> {
        val config = PagingConfig(pageSize = PAGE_SIZE)

        return Pager(
            config = config,
        ) {
            database.newsArticleDao.getMediaLatestNewsArticlePagingSource()
        }
    }

    /** Returns the count of latest news articles stored in the database */
    suspend fun getLatestNewsArticleCount(): Int {
        return database.newsArticleDao.getLatestNewsArticleCount()
    }

    /** Deletes all pickup news articles from the local database */
    suspend fun clearPickupNewsArticles() {
        database.newsArticleDao.deletePickupNewsArticles()
    }

    /** Deletes all latest news articles from the local database */
    suspend fun clearLatestNewsArticles() {
        database.newsArticleDao.deleteLatestNewsArticles()
    }

    /**
     * Inserts a list of news articles in the local database
     *
     * @param newsArticleList The list of articles to insert.
     */
    suspend fun insertNewsArticles(newsArticleList: List<jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle>) {
        database.newsArticleDao.insert(newsArticleList)
    }

    /**
     * Inserts a single news article in the local database.
     *
     * @param newsArticle The article to insert.
     */
    suspend fun insertNewsArticles(newsArticle: jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle) {
        database.newsArticleDao.insert(newsArticle)
    }
}
