/*
 * Room access for per-user follow and follower counts: saves write rows keyed by public key, and
 * the getters return Flows that observers collect.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LikeDao {
    /**
     * REPLACE overwrites any row with the same public_key, keeping one current count per user.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(likeFollowerCount: LikeFollowerCount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(likeFollowCount: LikeFollowCount)

    @Delete
    fun delete(likeFollowerCount: LikeFollowerCount)

    @Delete
    fun delete(likeFollowCount: LikeFollowCount)

    /**
     * Emits null while no row exists for the key, then again after each table change.
     */
    @Query("SELECT * FROM like_follower_count WHERE public_key = :publicKey")
    fun getLikeFollowerCount(publicKey: String): Flow<LikeFollowerCount?>

    @Query("SELECT * FROM like_follow_count WHERE public_key = :publicKey")
    fun getLikeFollowCount(publicKey: String): Flow<LikeFollowCount?>
}
