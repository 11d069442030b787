/*
 * Room access for the follow list, its profile images and per-user follow counts. Users and images
 * live in separate tables, so removing one user takes both delete and deleteProfileImages.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LikeFollowDao {
    /**
     * Ordering by rowid keeps pages in the order rows were inserted.
     */
    @Query("SELECT * FROM follow ORDER BY rowid ASC")
    fun get(): PagingSource<Int, LikeFollow>

    @Query("DELETE FROM follow WHERE publicKey = :publicKey")
    fun delete(publicKey: String)

    /**
     * REPLACE overwrites a row with a matching primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(likeFollows: List<LikeFollow.Data>)

    @Query("DELETE FROM follow")
    fun deleteAll()

    @Query("DELETE FROM followProfileImages WHERE publicKey = :publicKey")
    fun deleteProfileImages(publicKey: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileImages(likeFollowProfileImages: List<LikeFollow.ProfileImage>)

    @Query("DELETE FROM followProfileImages")
    fun deleteAllProfileImages()

    /**
     * Emits null while no row exists for publicKey, and emits again whenever followCount changes.
     */
    @Query("SELECT * FROM followCount WHERE publicKey = :publicKey")
    fun getCount(publicKey: String): Flow<LikeFollowCount?>

    /**
     * REPLACE makes this an upsert, leaving one count per publicKey.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCount(likeFollowCount: LikeFollowCount)
}
