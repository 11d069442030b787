/*
 * Room access for the follow list: paged reads of users with images, a per-key count stream, and
 * REPLACE inserts and deletes that callers must pair across the user and image tables themselves.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteFollowDao {
    /**
     * Needed because each page runs the user query plus the image lookup, which must see the same
     * data.
     */
    @Transaction
    @Query("SELECT * FROM favorite_follows")
    fun get(): PagingSource<Int, FavoriteFollow>

    /**
     * Emits null until a count row exists for the key, then re-emits on table changes.
     */
    @Query("SELECT * FROM favorite_follow_count WHERE publicKey = :publicKey")
    fun getCount(publicKey: String): Flow<FavoriteFollowCount?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(favoriteFollows: List<FavoriteFollow.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileImages(favoriteFollowProfileImages: List<FavoriteFollow.ProfileImage>)

    /**
     * Matches only while a user row with this key still exists, so it must run before
     * delete(publicKey).
     */
    @Query("DELETE FROM favorite_follow_profile_images WHERE publicKey in (SELECT publicKey FROM favorite_follows WHERE favorite_follows.publicKey=:publicKey)")
    fun deleteProfileImages(publicKey: String)

    @Query("DELETE FROM favorite_follows WHERE favorite_follows.publicKey=:publicKey")
    fun delete(publicKey: String)

    @Query("DELETE FROM favorite_follow_profile_images")
    fun deleteAllProfileImages()

    @Query("DELETE FROM favorite_follows")
    fun deleteAll()

    /**
     * Overwrites any earlier count stored for the same publicKey.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCount(favoriteFollowCount: FavoriteFollowCount)
}
