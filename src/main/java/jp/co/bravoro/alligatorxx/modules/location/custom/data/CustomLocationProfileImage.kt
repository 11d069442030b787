/*
 * Room entity for one profile image slot, unique per public_key and image_number, joined to
 * location rows through the indexed public_key.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "location_custom_profile_image", primaryKeys = ["public_key", "image_number"],
    indices = [Index(value = ["public_key"])])
data class CustomLocationProfileImage(
        @ColumnInfo(name = "id") val id: Int = 0,
        @ColumnInfo(name = "public_key") val publicKey: String = "",
        @ColumnInfo(name = "image_number") val imageNumber: Int,
        @ColumnInfo(name = "is_mask") val isMask: Boolean,
        @ColumnInfo(name = "file_name") val fileName: String,
        @ColumnInfo(name = "updated_at") val updatedAt: Long
)
