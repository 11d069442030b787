package jp.co.bravoro.alligatorxx.modules.message.image.data

import android.net.Uri

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface SendImageHistoryDao {
    @Query("SELECT * FROM send_image_histories ORDER BY sent_at_formatted DESC")
    fun get(): PagingSource<Int, SendImageHistory>

    /**
     * LIMIT 21 must match HISTORY_SIZE in the repository. Rows are ordered by send time, newest
     * first, and the first :index of them are skipped.
     */
    @Query("SELECT * FROM send_image_histories ORDER BY sent_at_formatted DESC LIMIT 21 OFFSET :index")
    suspend fun getItemsAfter(index: Int): List<SendImageHistory>

    /**
     * Returns null when no row holds this uri.
     */
    @Query("SELECT * FROM send_image_histories WHERE uri = :uri")
    suspend fun find(uri: Uri): SendImageHistory?

    @Insert(onConflict = REPLACE)
    suspend fun save(sendImageHistory: SendImageHistory)

    @Delete
    suspend fun delete(sendImageHistory: SendImageHistory)

    @Delete
    suspend fun delete(sendImageHistories: List<SendImageHistory>)
}
