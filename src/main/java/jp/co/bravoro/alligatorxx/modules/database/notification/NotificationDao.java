package jp.co.bravoro.alligatorxx.modules.database.notification;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Interface for database access on message notification operations.
 */
@Dao
public interface NotificationDao {
    /**
     * Inserts or updates the message notification in the database.
     *
     * @param messageNotification the message notification
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void save(MessageNotification messageNotification);

    /**
     * Deletes by message id. An id with no row changes nothing.
     */
    @Query("delete from message_notification where message_id = :messageId")
    public void deleteMessageNotification(long messageId);

    /**
     * Returns only rows whose active column is stored as 1. Nothing matches when there are no such
     * rows.
     */
    @Query("select * from message_notification where public_key = :publicKey and active = 1")
    public List<MessageNotification> getActiveMessageNotification(final String publicKey);

    /**
     * Returns null when no row has this message id.
     */
    @Query("select * from message_notification where message_id = :messageId limit 1")
    public MessageNotification getMessageNotification(long messageId);
}
