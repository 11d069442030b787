/*
 * Reads, writes and removes drafts through the shared database's DAO, with at most one draft per
 * public key.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

class EditingMessageRepository @Inject constructor(
  private val database: Database
) {
  suspend fun find(publicKey: String): EditingMessage? {
    return database.editingMessageDao.find(publicKey)
  }

  suspend fun save(publicKey: String, message: String) {
    // Any existing row is read first. The DAO's REPLACE insert then overwrites the row with the
    // same key, so save works as an upsert.
    val editingMessage = find(publicKey)?.copy(text = message)
      ?: EditingMessage(publicKey, message)
    database.editingMessageDao.save(editingMessage)
  }

  /**
   * The send use case calls this after a successful send, passing the thread key.
   */
  suspend fun delete(publicKey: String) {
    database.editingMessageDao.delete(publicKey)
  }
}
