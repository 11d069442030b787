package jp.co.bravoro.alligatorxx.modules.message.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class MessageRepository @Inject constructor(private val database: Database) {

    suspend fun find(id: Long) = database.getMessageDao().find(id)
    /**
     * This runs two separate inserts; the mediator calls it inside withTransaction so both land
     * together.
     */
    suspend fun save(messages: List<Message>) {
        database.getMessageDao().save(messages.map { it.data })
        database.getMessageDao().saveProfileImage(messages.flatMap { it.profileImages })
    }
    suspend fun save(message: Message) {
        database.getMessageDao().save(message.data)
        database.getMessageDao().saveProfileImage(message.profileImages)
    }
    suspend fun delete(messageId: Long) {
        database.getMessageDao().delete(messageId)
    }
    suspend fun delete(publicKey: String) {
        database.getMessageDao().delete(publicKey)
    }
    /**
     * Returns one below the lowest stored id, so it cannot clash with a stored row; an empty table
     * gives -1. With lowest id 5 this returns 4.
     */
    suspend fun generateRandomMessageId(): Long {
        val message = database.getMessageDao().getMinimumMessageId() ?: return -1L
        return message.data.id - 1L
    }

    suspend fun error(messageId: Long) {
        database.getMessageDao().setError(messageId)
    }

}
