/*
 * Gives Room access to stored howlings by public key; each query returns only the row with the
 * highest id.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface HowlingDao {

    @Query("select * from user_profile_howlings where public_key=:publicKey order by id desc limit 1")
    fun find(publicKey: String): Flow<Howling?>

    /**
     * This is a one-shot read of the same latest row, used where a current value is needed rather
     * than a stream.
     */
    @Query("select * from user_profile_howlings where public_key=:publicKey order by id desc limit 1")
    fun findSync(publicKey: String): Howling?

    @Upsert
    suspend fun save(howling: Howling.Data)
}
