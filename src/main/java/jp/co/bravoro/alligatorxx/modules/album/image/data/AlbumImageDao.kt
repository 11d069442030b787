/*
 * Room access to album_images: a live query sorted by image number, inserts that replace
 * conflicting rows, and deletes by image number or of every row.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumImageDao {
    @Query("SELECT * FROM album_images ORDER BY image_number ASC")
    fun get(): Flow<List<AlbumImage>>

    /**
     * With REPLACE, a row whose primary key already exists is removed and re-inserted instead of
     * failing.
     */
    @Insert(entity = AlbumImage::class ,onConflict = OnConflictStrategy.REPLACE)
    fun save(albumImages: List<AlbumImage>)

    @Insert(entity = AlbumImage::class ,onConflict = OnConflictStrategy.REPLACE)
    fun save(albumImage: AlbumImage)

    /**
     * Removes every row with that image number; if none match, nothing changes.
     */
    @Query("DELETE FROM album_images WHERE image_number = :imageNumber")
    suspend fun delete(imageNumber: Int)

    @Query("DELETE FROM album_images")
    suspend fun deleteAll()
}
