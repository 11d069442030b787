/*
 * Room queries for the breeding table: find streams a key's row, save upserts it, and completed
 * sets its flag.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.bravoro.alligatorxx.modules.database.Database
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedingDao {

    /**
     * ORDER BY id DESC LIMIT 1 yields a single row, and the Flow emits null while the key has
     * none.
     */
    @Query("SELECT * FROM ${Database.TABLE_USER_PROFILE_BREEDING} WHERE public_key = :publicKey ORDER BY id DESC LIMIT 1")
    fun find(publicKey: String): Flow<Breeding?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(breeding: Breeding)

    /**
     * Changes nothing and inserts nothing if the key was never saved.
     */
    @Query("UPDATE ${Database.TABLE_USER_PROFILE_BREEDING} SET completed = 1 WHERE public_key = :publicKey")
    suspend fun completed(publicKey: String)

}
