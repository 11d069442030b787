/*
 * Room access for liked followers. Paged reads join each follower with its images, and every
 * insert replaces rows on a key clash. Follower rows and image rows are deleted by separate calls,
 * one per table.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface LikeFollowerDao {
    @Transaction
    @Query("SELECT * FROM likeFollower")
    fun get(): PagingSource<Int, LikeFollower>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(likeFollowers: List<LikeFollower.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileImages(likeFollowerProfileImages: List<LikeFollower.ProfileImage>)

    @Query("DELETE FROM likeFollower WHERE publicKey=:publicKey")
    fun delete(publicKey: String)

    @Query("DELETE FROM likeFollowerProfileImage WHERE publicKey=:publicKey")
    fun deleteProfileImages(publicKey: String)

    @Query("DELETE FROM likeFollower")
    fun deleteAll()

    @Query("DELETE FROM likeFollowerProfileImage")
    fun deleteAllProfileImages()

    /**
     * Emits null while no count row exists for the key, and emits again whenever the table
     * changes.
     */
    @Query("SELECT * FROM likeFollowerCount WHERE publicKey=:publicKey")
    fun getCount(publicKey: String): Flow<LikeFollowerCount?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCount(likeFollowerCount: LikeFollowerCount)
}
