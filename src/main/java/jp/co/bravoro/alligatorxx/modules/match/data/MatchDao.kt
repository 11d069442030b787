/*
 * Room DAO over the match table. Like and nope mark a row evaluated, setting hearted to 1 or 0.
 * The two counts and getNope read those flags, and deleteEvaluated clears the rows already judged.
 * Saving writes user rows and profile-image rows in separate inserts.
 */
package jp.co.bravoro.alligatorxx.modules.match.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MatchDao {

    /**
     * Pages through every row, evaluated ones included.
     */
    @Query("SELECT * from `match`")
    fun get(): PagingSource<Int, MatchUser>

    /**
     * Room re-emits this count whenever the table changes. It counts only rows not yet liked or
     * noped.
     */
    @Query("SELECT COUNT(*) FROM `match` WHERE evaluated = 0")
    fun count(): Flow<Int>

    @Query("SELECT COUNT(*) FROM `match` WHERE evaluated = 1")
    fun evaluatedCount(): Flow<Int>

    @Query("DELETE from `match` WHERE evaluated = 1")
    suspend fun deleteEvaluated()

    @Query("SELECT * from `match` WHERE evaluated = 1 AND hearted = 0")
    suspend fun getNope(): List<MatchUser>

    @Query("DELETE from `match`")
    suspend fun delete()

    @Query("UPDATE `match` SET evaluated = 1, hearted = 1 WHERE public_key = :publicKey")
    suspend fun like(publicKey: String)

    @Query("UPDATE `match` SET evaluated = 1, hearted = 0 WHERE public_key = :publicKey")
    suspend fun nope(publicKey: String)

    /**
     * IGNORE keeps any row already stored under a conflicting key, so its evaluated and hearted
     * flags survive a repeated save.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun save(matches: List<MatchUser.Data>)

    /**
     * A conflicting image row is overwritten rather than kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImages(matchProfileImages: List<MatchUser.ProfileImage>)
}
