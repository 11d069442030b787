/*
 * Room DAO over message_notification rows. save replaces any row with a matching message_id,
 * lookups return null or an empty list when nothing matches, and delete removes a row by id.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface PushNotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(messageNotification: MessageNotification)

    /**
     * Not a suspend function, so it blocks the calling thread until the query finishes. It returns
     * null when no row has that id.
     */
    @Query("select * from message_notification where message_id = :messageId")
    fun get(messageId: Long): MessageNotification?

    @Query("select * from push_notifications")
    fun get(): Flow<List<PushNotification>>

    /**
     * Only rows with active = 1; an empty list when none match.
     */
    @Query("select * from message_notification where public_key = :publicKey and active = 1")
    suspend fun getActive(publicKey: String): List<MessageNotification>

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("delete from message_notification where message_id = :messageId")
    suspend fun delete(messageId: Long)
}
