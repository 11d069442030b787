/*
 * Loads pages of the latest news from NewsApiService into the local cache that Paging reads from.
 * load turns the load type into a page number: refresh is page 1, prepend stops at once, and
 * append uses the stored "news" remote key or derives the page from the cached article count. That
 * page becomes a start offset and size for the API call. On success, the remote key and the
 * articles are written in one transaction, and a refresh clears both first.
 */
package jp.co.bravoro.alligatorxx.modules.news

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import java.io.IOException

/**
 * [RemoteMediator] implementation for [NewsArticle].
 */
@OptIn(ExperimentalPagingApi::class)
class LatestNewsArticlesRemoteMediator(
    private val apiService: NewsApiService,
    val newsRepository: NewsRepository,
    val database: Database

) : RemoteMediator<Int, NewsArticle>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, NewsArticle>,
    ): MediatorResult {
        return try {
            val page = when(loadType){
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val keys = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("news")
                    }
                    // Without a stored key, derive the next page from the cached article count
                    keys?.page ?: run {
                        val count = newsRepository.getLatestNewsArticleCount()
                        // For example, with initialLoadSize 30, pageSize 10 and 45 cached
                        // articles, the page is (45 - 30) / 10 + 2 = 3.
                        if(count < state.config.initialLoadSize){
                            1
                        } else {
                            (count - state.config.initialLoadSize) / state.config.pageSize + 2
                        }
                    }
                }
            }

            // The first page uses initialLoadSize, later pages use pageSize
            val start = if(page == 1){
                0
            } else {
                // For example, page 3 with initialLoadSize 30 and pageSize 10 starts at 30 + 1 *
                // 10 = 40.
                state.config.initialLoadSize + (page - 2) * state.config.pageSize
            }
            val size = if(page == 1){
                state.config.initialLoadSize
            } else {
                state.config.pageSize
            }
            val response = apiService.getLatestNews(
                start,
                size
            )

            val articles = response?.articles?.map{ it.toEntity(false)}

            if(articles == null){

                // A missing article list on refresh still empties the cache before the error is reported.
                if(loadType == LoadType.REFRESH){
                    newsRepository.clearLatestNewsArticles()
                }

                return MediatorResult.Error(IOException("latest news could not be loaded"))
            }

            newsRepository.withTransaction {

                if(loadType == LoadType.REFRESH) {
                    //キーのクリア
                    database.remoteKeyDao.deleteByQuery("news")
                    //ニュースのクリア
                    newsRepository.clearLatestNewsArticles()
                }

                // An empty page writes neither a key nor articles, so after a refresh the key
                // stays deleted.
                if(articles.isEmpty()){
                    return@withTransaction
                }

                //キーの更新
                database.remoteKeyDao.insertOrReplace(RemoteKey("news",page + 1))
                //ニュース情報の更新
                newsRepository.insertNewsArticles(articles)
            }

            // Paging stops appending only when the API returned an empty article list.
            MediatorResult.Success(endOfPaginationReached = response?.articles?.isEmpty() == true)
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }
}
