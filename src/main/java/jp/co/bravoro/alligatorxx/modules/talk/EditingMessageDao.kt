/*
 * Room DAO for the editing_messages table, keyed by public_key. Reads are observed as LiveData,
 * save replaces any row with the same key, and delete removes the row by key.
 */
package jp.co.bravoro.alligatorxx.modules.talk

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EditingMessageDao {
    @Query("SELECT * FROM editing_messages where public_key = :publicKey")
    fun findByPublicKey(publicKey: String): LiveData<EditingMessage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(editingMessage: EditingMessage)

    @Query("DELETE FROM editing_messages WHERE public_key = :publicKey")
    fun delete(publicKey: String)

}
