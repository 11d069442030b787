/*
 * Room access for per-key follow and follower counts. Reads return Flows that emit the row for a
 * publicKey, or null when there is none, and saves replace any row with the same key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedingDao {

    @Query("SELECT * FROM breeding_follow_count WHERE publicKey=:publicKey")
    fun getBreedingFollowCount(publicKey: String): Flow<BreedingFollowCount?>

    @Query("SELECT * FROM breeding_follower_count WHERE publicKey=:publicKey")
    fun getBreedingFollowerCount(publicKey: String): Flow<BreedingFollowerCount?>

    /**
     * REPLACE makes saving a count for an existing publicKey overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(breedingFollowCount: BreedingFollowCount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(breedingFollowerCount: BreedingFollowerCount)

    @Delete
    fun delete(breedingFollowCount: BreedingFollowCount)

    @Delete
    fun delete(breedingFollowerCount: BreedingFollowerCount)
}
