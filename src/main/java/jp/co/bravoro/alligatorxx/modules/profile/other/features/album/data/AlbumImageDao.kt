/*
 * Room access to album_image_data, where many image rows belong to one public key. Lists are read
 * as a Flow, saved in bulk, and cleared per key.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumImageDao {
    @Query("SELECT * FROM album_image_data WHERE public_key = :publicKey")
    fun get(publicKey: String): Flow<List<AlbumUser.UserProfileAlbumImage>>

    /**
     * Images saved with the default id 0 get new generated ids, so saving them again adds rows
     * instead of replacing old ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(albumUsers: List<AlbumUser.UserProfileAlbumImage>)

    @Query("DELETE FROM album_image_data WHERE public_key = :publicKey")
    suspend fun clear(publicKey: String)
}
