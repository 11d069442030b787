/*
 * Room access for the notification tables. Notification rows and profile-image rows are saved and
 * cleared through separate calls. The paging query joins the two tables by public_key.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NotificationDao {
    /**
     * With REPLACE, a row whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveNotifications(notificationData: List<NotificationData>)

    /**
     * Clears the whole table. Profile images are not removed with it and need
     * deleteNotificationProfileImages.
     */
    @Query("DELETE FROM notifications_new")
    suspend fun delete()

    /**
     * REPLACE works on the composite key, so a new row with the same public_key, is_mask and
     * image_number overwrites the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveNotificationProfileImages(notificationProfileImages: List<NotificationProfileImage>)

    @Query("DELETE FROM notifications_profile_images_new")
    suspend fun deleteNotificationProfileImages()

    @Transaction
    @Query(
        "SELECT * FROM notifications_new " +
                "ORDER BY id DESC"
    )
    /**
     * Pages come out newest id first.
     */
    fun getPagingSource(): PagingSource<Int, Notification>
}
