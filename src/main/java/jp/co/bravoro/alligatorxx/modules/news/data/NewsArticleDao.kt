/*
 * Room queries for the news_article table that split rows into two groups by the pickup flag.
 * Latest and media-latest lists come newest first by publishedAt, and pickups are filtered to an
 * active start/end window and ordered by startedAt. Inserts replace rows with the same id, so a
 * refresh can delete one group and then re-insert it without touching the other.
 */
package jp.co.bravoro.alligatorxx.modules.news.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewsArticleDao {
    @Query("SELECT * FROM news_article ORDER BY publishedAt DESC")
    fun getLatestNewsArticlePagingSource(): PagingSource<Int, NewsArticle>

    @Query("SELECT * FROM news_article WHERE pickup = 0 ORDER BY publishedAt DESC")
    fun getMediaLatestNewsArticlePagingSource(): PagingSource<Int, NewsArticle>

    /**
     * A pickup is listed only once it has started and while its endedAt is either null
     * (open-ended) or not yet passed.
     */
    @Query("SELECT * FROM news_article WHERE pickup = 1 AND startedAt <= CURRENT_TIMESTAMP " +
            "AND (endedAt IS NULL OR endedAt >= CURRENT_TIMESTAMP) ORDER BY startedAt ASC")
    fun getMediaPickupNewsArticlePagingSource(): PagingSource<Int, NewsArticle>

    /**
     * REPLACE overwrites any existing row with the same primary key id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsArticle: NewsArticle)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsArticleList: List<NewsArticle>)

    /**
     * Clears only the non-pickup rows, so pickup rows survive a refresh of the latest list.
     */
    @Query("DELETE FROM news_article WHERE pickup = 0")
    suspend fun deleteLatestNewsArticles()

    @Query("DELETE FROM news_article WHERE pickup = 1")
    suspend fun deletePickupNewsArticles()

    /**
     * Counts every row, pickup and non-pickup alike, since the query has no WHERE clause.
     */
    @Query("SELECT COUNT(id) FROM news_article")
    suspend fun getLatestNewsArticleCount(): Int
}
