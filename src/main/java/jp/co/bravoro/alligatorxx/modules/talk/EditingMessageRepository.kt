/*
 * Runs editing-message queries against the Room database. It creates a new generated DAO
 * implementation on each call instead of holding one.
 */
package jp.co.bravoro.alligatorxx.modules.talk

import androidx.lifecycle.LiveData
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class EditingMessageRepository @Inject constructor(
    private val database: Database,
) {
    fun findByPublicKey(publicKey: String): LiveData<EditingMessage> {
        return EditingMessageDao_Impl(database).findByPublicKey(publicKey)
    }

    fun save(editingMessage: EditingMessage) {
        // A message with an empty public key is dropped without notice, so no row is written under
        // an empty key.
        if (editingMessage.publicKey.isEmpty()) {
            return
        }
        EditingMessageDao_Impl(database).save(editingMessage)
    }

    fun delete(publicKey: String) {
        EditingMessageDao_Impl(database).delete(publicKey)
    }
}
