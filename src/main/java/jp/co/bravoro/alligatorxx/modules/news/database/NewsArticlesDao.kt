/*
 * Room queries over news_article, where is_pickup splits rows into pickup and latest sets, each
 * with its own delete. The paging sources list latest rows by published_at and pickup rows by
 * started_at, newest first, with media_id breaking ties.
 */
package jp.co.bravoro.alligatorxx.modules.news.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewsArticlesDao {

    /**
     * REPLACE overwrites rows that share a media_id, so a refreshed list updates existing
     * articles.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsArticleList: List<NewsArticle>)

    /**
     * With no conflict strategy, inserting an existing media_id fails instead of replacing the
     * row.
     */
    @Insert
    suspend fun insert(newsArticle: NewsArticle)

    @Query("SELECT COUNT(*) from news_article WHERE is_pickup = false")
    suspend fun getLatestNewsArticleCount(): Int

    @Query("SELECT * FROM news_article WHERE is_pickup = false ORDER BY published_at DESC, media_id DESC")
    fun getLatestNewsArticlePagingSource(): PagingSource<Int, NewsArticle>

    @Query("SELECT * FROM news_article WHERE is_pickup = false ORDER BY published_at DESC, media_id DESC")
    fun getMediaLatestNewsArticlePagingSource(): PagingSource<Int, NewsArticle>

    @Query("SELECT * FROM news_article WHERE is_pickup = true ORDER BY started_at DESC, media_id DESC")
    fun getMediaPickupNewsArticlePagingSource(): PagingSource<Int, NewsArticle>

    @Query("DELETE FROM news_article WHERE is_pickup = true")
    suspend fun deletePickupNewsArticles()

    @Query("DELETE FROM news_article WHERE is_pickup = false")
    suspend fun deleteLatestNewsArticles()
}
