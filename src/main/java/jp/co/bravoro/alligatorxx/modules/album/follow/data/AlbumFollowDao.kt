/*
 * Room data access for the followed-album tables: paged reads of AlbumFollow with its images, plus
 * bulk clear and bulk insert for each table. Clearing album_follow leaves the image rows, so a
 * refresh clears and refills both tables.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AlbumFollowDao {
    /**
     * This query has no ORDER BY, so pages follow SQLite's row order. Writes to the table
     * invalidate the source.
     */
    @Query("SELECT * FROM album_follow ")
    fun getPagingSource(): PagingSource<Int, AlbumFollow>

    @Query("DELETE FROM album_follow")
    suspend fun deleteAll()

    @Query("DELETE FROM album_follow_images")
    suspend fun deleteProfileImages()

    @Insert
    suspend fun insert(albumFollows: List<AlbumFollow.Data>)

    @Insert
    suspend fun insertProfileImages(albumFollows: List<AlbumFollow.ProfileImage>)
}
