/*
 * Declares per-key follow and follower count access: reads return Flows that may emit null, and
 * saves are suspend inserts.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kotlinx.coroutines.flow.Flow

interface FavoriteDao {

    fun getFavoriteFollowCount(publicKey: String): Flow<FavoriteFollowCount?>

    /**
     * REPLACE overwrites the existing row with the same publicKey, so saving again updates that
     * key's count.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(favoriteFollowCount: FavoriteFollowCount)

    fun getFavoriteFollowerCount(publicKey: String): Flow<FavoriteFollowerCount?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(favoriteFollowerCount: FavoriteFollowerCount)

    @Delete
    fun delete(favoriteFollowCount: FavoriteFollowCount)

    @Delete
    fun delete(favoriteFollowerCount: FavoriteFollowerCount)
}
