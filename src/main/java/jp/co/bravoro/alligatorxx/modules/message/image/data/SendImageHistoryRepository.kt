/*
 * Wraps the send-image history DAO. It offers a paged, newest-first stream of sent images, adds
 * and rewrites rows, deletes them, and fetches fixed-size slices by offset.
 */
package jp.co.bravoro.alligatorxx.modules.message.image.data

import android.net.Uri

import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

class SendImageHistoryRepository @Inject constructor(
    private val database: Database,
) {

    companion object {
        /**
         * Used for both page size and initial load; it must match the LIMIT 21 hard-coded in the
         * DAO's getItemsAfter query.
         */
        const val HISTORY_SIZE = 21
    }

    fun get(): Pager<Int, SendImageHistory> {
        return Pager(
            config = PagingConfig(
                pageSize = HISTORY_SIZE,
                enablePlaceholders = false,
                initialLoadSize = HISTORY_SIZE
            ),
            pagingSourceFactory = { database.sendImageHistoryDao.get() }
        )
    }

    /**
     * A new row starts with sendCount 1 and both timestamps set to now. Its id stays 0 so that
     * Room generates one.
     */
    suspend fun insert(uri: Uri) {
        database.sendImageHistoryDao.save(
            SendImageHistory(
                uri = uri,
                sendCount = 1,
                createdAt = DateObject.from(System.currentTimeMillis()),
                sentAt = DateObject.from(System.currentTimeMillis()),
            )
        )
    }

    /**
     * Goes through the REPLACE insert, so a row whose id already exists is overwritten.
     */
    suspend fun update(sendImageHistory: SendImageHistory) {
        database.sendImageHistoryDao.save(sendImageHistory)
    }

    /**
     * Returns at most HISTORY_SIZE rows, skipping the newest index rows.
     */
    suspend fun getItemsAfter(index: Int): List<SendImageHistory> {
        return database.sendImageHistoryDao.getItemsAfter(index)
    }

    suspend fun delete(sendImageHistory: SendImageHistory) {
        database.sendImageHistoryDao.delete(sendImageHistory)
    }

    suspend fun findByUri(uri: Uri): SendImageHistory? {
        return database.sendImageHistoryDao.find(uri)
    }
}
