/*
 * Room access to the album_data table, where each row holds one user's album state and is matched
 * by public key. Reads come back as a live Flow that re-emits on table changes, and writes are
 * suspend calls.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumDao {
    /**
     * Transaction makes Room read the album_data row and its related album_image_data rows in one
     * consistent pass, which it needs to fill AlbumUser's relation list.
     */
    @Transaction
    @Query("SELECT * FROM album_data t1 WHERE public_key = :publicKey")
    fun find(publicKey: String): Flow<AlbumUser?>

    /**
     * REPLACE only fires on a primary key clash, because the public_key index is not unique.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(albumUser: AlbumUser.Data)

    @Query("UPDATE album_data SET targetState = :targetState WHERE public_key = :publicKey")
    suspend fun setTargetAlbumStatus(publicKey: String, targetState: String)

    @Query("UPDATE album_data SET userState = :userState WHERE public_key = :publicKey")
    suspend fun setUserAlbumStatus(publicKey: String, userState: String)

    @Query("DELETE FROM album_data WHERE public_key = :publicKey")
    suspend fun clear(publicKey: String)
}
