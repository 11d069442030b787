/*
 * Room entity for one row of album_images: an image number, its file and mask file names, and the
 * last update time.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@Entity(tableName = "album_images")
data class AlbumImage(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "image_number") val imageNumber: Int,
    @ColumnInfo(name = "file_name") val fileName: String,
    @ColumnInfo(name = "mask_file_name") val maskFileName: String,
    @ColumnInfo(name = "updated_at") val updatedAt: DateObject,
)
