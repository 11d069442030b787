package jp.co.bravoro.alligatorxx.modules.album.image.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumImageDao {
    @Query("SELECT * FROM albumImages")
    fun get(): Flow<List<AlbumImage>>

    /**
     * REPLACE matches on id only; imageNumber has no unique index, so repeated imageNumbers can
     * coexist.
     */
    @Insert(entity = AlbumImage::class ,onConflict = OnConflictStrategy.REPLACE)
    fun save(albumImages: List<AlbumImage>)

    @Insert(entity = AlbumImage::class ,onConflict = OnConflictStrategy.REPLACE)
    fun save(albumImage: AlbumImage)

    /**
     * Removes every row carrying this imageNumber.
     */
    @Query("DELETE FROM albumImages WHERE imageNumber = :imageNumber")
    suspend fun delete(imageNumber: Int)

    @Query("DELETE FROM albumImages")
    suspend fun deleteAll()
}
