/*
 * Wraps MessageDao calls for the module and splits each Message into its data row and its profile
 * image rows on save.
 */
package jp.co.bravoro.alligatorxx.modules.message.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class MessageRepository @Inject constructor(private val database: Database) {

    suspend fun find(id: Long) = database.messageDao.find(id)
    suspend fun save(messages: List<Message>) {
        // Message rows are written before their profile images. Both use REPLACE, so saving again
        // overwrites rows that have matching primary keys.
        database.messageDao.save(messages.map { it.data })
        database.messageDao.saveProfileImage(messages.flatMap { it.profileImages })
    }
    suspend fun save(message: Message) {
        database.messageDao.save(message.data)
        database.messageDao.saveProfileImage(message.profileImages)
    }
    suspend fun delete(messageId: Long) {
        database.messageDao.delete(messageId)
    }
    suspend fun delete(publicKey: String) {
        database.messageDao.delete(publicKey)
    }
    /**
     * This is not random: it returns one below the smallest stored id, so a smallest id of 5 gives
     * 4 and -3 gives -4. An empty table gives -1, as does a smallest id of 0.
     */
    suspend fun generateRandomMessageId(): Long {
        val message = database.messageDao.getMinimumMessageId() ?: return -1L
        return message.data.id - 1L
    }

    suspend fun error(messageId: Long) {
        database.messageDao.setError(messageId)
    }

}
