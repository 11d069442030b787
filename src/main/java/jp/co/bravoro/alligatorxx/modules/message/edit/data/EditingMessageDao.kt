/*
 * This is Room access to drafts, keyed by public key, with lookup, overwrite-on-conflict insert,
 * and delete.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EditingMessageDao {
  /**
   * Returns null when no draft is stored for the key.
   */
  @Query("SELECT * FROM editing_messages WHERE publicKey = :publicKey")
  suspend fun find(publicKey: String): EditingMessage?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun save(editingMessage: EditingMessage)

  /**
   * Deleting a key that has no row changes nothing.
   */
  @Query("DELETE FROM editing_messages WHERE publicKey = :publicKey")
  suspend fun delete(publicKey: String)
}
