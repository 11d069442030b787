/*
 * Room queries on the `message` table: single lookups, a feed of one publicKey's messages paged in
 * descending id order, deletes and a status update. Reads return the composite Message, while
 * inserts take Message.Data rows and Message.ProfileImage rows through separate methods, so a full
 * save needs both calls, as MessageRepository makes them.
 */
package jp.co.bravoro.alligatorxx.modules.message.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MessageDao {

    @Transaction
    @Query("SELECT * FROM `message` WHERE `id`=:id limit 1")
    suspend fun find(id: Long): Message?

    @Transaction
    @Query("SELECT * FROM `message` ORDER BY `id` ASC LIMIT 1")
    suspend fun getMinimumMessageId(): Message?

    @Transaction
    @Query("SELECT * FROM `message` WHERE `publicKey`=:publicKey ORDER BY `id` DESC")
    fun get(publicKey: String): PagingSource<Int, Message>

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(messages: List<Message.Data>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(message: Message.Data)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImage(profileImages: List<Message.ProfileImage>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImage(profileImage: Message.ProfileImage)

    @Transaction
    @Query("DELETE FROM `message` WHERE `id`= :messageId")
    suspend fun delete(messageId: Long)

    @Transaction
    @Query("DELETE FROM `message` WHERE `publicKey`= :publicKey")
    suspend fun delete(publicKey: String)

    @Transaction
    @Query("UPDATE `message` SET `status`= 2 WHERE `id`= :id")
    suspend fun setError(id: Long)
}
