/*
 * One profile image per public key, mask flag and image number.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import androidx.room.ColumnInfo
import androidx.room.Entity

// notificationsテーブルとはpublicKeyによってリレーションを組んでいる
@Entity(
    tableName = "notifications_profile_images_new",
    primaryKeys = ["public_key", "is_mask", "image_number"],
)
/**
 * id has a default and is not part of the primary key, so stored rows are told apart only by the
 * three key columns.
 */
data class NotificationProfileImage(
    val id: Int = 0,
    @ColumnInfo(name = "public_key")
    val publicKey: String = "",
    @ColumnInfo(name = "image_number")
    val imageNumber: Int,
    @ColumnInfo(name = "is_mask")
    val isMask: Boolean,
    @ColumnInfo(name = "file_name")
    val fileName: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
)
