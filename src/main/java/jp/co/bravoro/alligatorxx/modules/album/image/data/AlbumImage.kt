package jp.co.bravoro.alligatorxx.modules.album.image.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * id defaults to 0 so Room assigns a new key when the row is inserted.
 */
@Entity(tableName = "albumImages")
data class AlbumImage(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val imageNumber: Int,
    val fileName: String,
    val maskFileName: String,
    val updatedAt: DateObject,
)
