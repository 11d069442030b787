package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {
    /**
     * LIMIT 1 picks the newest row when a key has several; emits null when none.
     */
    @Query("SELECT * FROM user_profile_favorites WHERE public_key = :publicKey ORDER BY id DESC LIMIT 1")
    fun find(publicKey: String): Flow<Favorite?>


    /**
     * Rows arrive with id 0, so REPLACE finds no primary-key conflict and each save inserts a new
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(userProfileHowling: Favorite)


    @Query("UPDATE user_profile_favorites SET completed = 1 WHERE public_key = :publicKey")
    suspend fun completed(publicKey: String)

}
