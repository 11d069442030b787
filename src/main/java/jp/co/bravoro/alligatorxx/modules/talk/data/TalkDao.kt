/*
 * Room access for conversations: saves and clears conversation rows and their profile images,
 * pages them out in display order, and sets pin and read state by public key. A save that
 * conflicts on key replaces the stored row.
 */
package jp.co.bravoro.alligatorxx.modules.talk.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TalkDao {
    /**
     * Pinned rows sort first, since IS NOT NULL gives 1 for them, with the newest pin on top;
     * unpinned rows follow by date, newest first.
     */
    @Query("SELECT * FROM Talk ORDER BY pinned_at IS NOT NULL DESC, pinned_at DESC, date DESC")
    fun getPagingSource(): PagingSource<Int, Talk>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTalks(talk: List<Talk.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTalkProfileImages(talkProfileImages: List<Talk.ProfileImage>)

    @Query("DELETE FROM TalkProfileImage")
    suspend fun deleteTalkProfileImages()

    @Query("DELETE FROM Talk")
    suspend fun delete()

    @Query("UPDATE Talk SET pinned_at = :pinnedAt WHERE data_publicKey = :publicKey")
    suspend fun pin(publicKey: String, pinnedAt: Long)

    @Query("UPDATE Talk SET pinned_at = null WHERE data_publicKey = :publicKey")
    suspend fun unpin(publicKey: String)

    @Query("UPDATE Talk SET message_count = 0 WHERE data_publicKey = :publicKey")
    suspend fun read(publicKey: String)
}
