/*
 * Room access for the cached block list, used by the remote mediator through its repository. It
 * offers bulk clears and replacing inserts for refreshes, and a paged join that feeds the list.
 */
package jp.co.bravoro.alligatorxx.modules.block.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BlockDao {

    @Query("DELETE FROM block_users")
    suspend fun deleteAll()

    @Query("DELETE FROM block_images")
    suspend fun deleteProfileImages()

    /**
     * With REPLACE, a user whose primary key already exists is overwritten instead of failing the
     * whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(blockUsers: List<Block.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(profileImages: List<Block.ProfileImage>)

    /**
     * The LEFT JOIN keeps users who have no images. A user with several images yields one row per
     * image, all in id order.
     */
    @Query(
        """
    SELECT bu.*, bi.*
    FROM block_users bu
    LEFT JOIN block_images bi ON bu.public_key = bi.public_key
    ORDER BY bu.id ASC
    """
    )
    fun get(): PagingSource<Int, Block>

    /**
     * Removes only the image rows for one key; the matching block_users row stays.
     */
    @Query("DELETE FROM block_images WHERE public_key = :publicKey")
    suspend fun delete(publicKey: String)


}
