package jp.co.bravoro.alligatorxx.modules.message

import androidx.paging.DataSource
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.database.message.Message
import jp.co.bravoro.alligatorxx.modules.database.message.MessageDao_Impl

class MessageRepository @Inject constructor(private var database: Database) {
    private val messageDao = MessageDao_Impl(database)

    // Runs the given block inside a database transaction on a background thread
    fun runInTransaction(runnable: Runnable?) {
        // Starts a new thread on each call and returns at once, so callers cannot wait for the
        // transaction. A null runnable throws on that thread, not in the caller.
        Thread(Runnable {
            database.runInTransaction(runnable!!)
        }).start()
    }

    /**
     * Returns a factory; rows are loaded only when paging asks for them.
     */
    fun getMessages(publicKey: String?): DataSource.Factory<Int, Message> =
        messageDao.getMessage(publicKey)

    fun insertMessage(message: Message?) {
        messageDao.save(message)
    }

    fun insertMessage(messages: List<Message>?) = messageDao.save(messages)

    fun deleteMessage(targetPublicKey: String?) {
        messageDao.delete(targetPublicKey)
    }

    fun getMessage(id: Long): Message? = messageDao.getMessage(id)
}
