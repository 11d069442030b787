/*
 * Room DAO with a single suspend insert; a row whose publicKey already exists is replaced rather
 * than duplicated.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface HowlingSensitiveDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(howlingSensitive: HowlingSensitive)
}
