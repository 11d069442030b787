/*
 * Maps between the UI Message and the stored data.Message (a message row plus its profile images),
 * and saves, finds, deletes and pages messages through messageDao. Saves, deletes and single reads
 * wrap the suspending DAO calls in runBlocking, so the caller's thread waits until they finish.
 * Paging wraps the DAO's PagingSource in an inner source that converts each loaded page and
 * follows the DAO source's invalidation. toData and toMessage are the two directions of one
 * mapping, so a field added to one needs the matching change in the other.
 */
package jp.co.bravoro.alligatorxx.modules.message

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.database.message.Message
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.runBlocking

class MessageRepository @Inject constructor(private var database: Database) {

    // Runs the given block inside a database transaction on a background thread
    fun runInTransaction(runnable: Runnable?) {
        // The call returns at once, so the transaction may not have run yet when it returns. A
        // null runnable throws on the new thread, not in the caller.
        Thread(Runnable {
            database.runInTransaction(runnable!!)
        }).start()
    }

    /**
     * Returns a factory rather than a source because Pager needs a fresh PagingSource after each
     * invalidation. publicKey!! is checked only when the factory runs, not when getMessages is
     * called.
     */
    fun getMessages(publicKey: String?): () -> PagingSource<Int, Message> =
        { MessagePagingSource(database.messageDao.get(publicKey!!)) }

    fun insertMessage(message: Message?) {
        // The message row is saved before its profile images, and the caller waits until both
        // saves finish.
        runBlocking {
            val data = toData(message!!)
            database.messageDao.save(data.data)
            // An empty list is passed when the message has no profileImage.
            database.messageDao.saveProfileImage(data.profileImages)
        }
    }

    /**
     * A null list does nothing. Otherwise each message goes through the single-message insert in
     * turn.
     */
    fun insertMessage(messages: List<Message>?) = messages?.forEach { insertMessage(it) }

    fun deleteMessage(targetPublicKey: String?) {
        // A null targetPublicKey throws before the DAO is called.
        runBlocking { database.messageDao.delete(targetPublicKey!!) }
    }

    /**
     * Returns null when the DAO finds no row with this id.
     */
    fun getMessage(id: Long): Message? = runBlocking { database.messageDao.find(id) }?.let { toMessage(it) }

    /**
     * The messages table keeps the rows the Message of this screen shows; the caution row is
     * stored under its id -1 and told apart by it when read back.
     */
    private fun toData(message: Message): jp.co.bravoro.alligatorxx.modules.message.data.Message {
        // A null targetPublicKey is stored as an empty string. The profile image row uses the same
        // key, so the two stay matched.
        val publicKey = message.targetPublicKey ?: ""
        return jp.co.bravoro.alligatorxx.modules.message.data.Message(
            jp.co.bravoro.alligatorxx.modules.message.data.Message.Data(
                id = message.id,
                threadKey = message.threadKey ?: "",
                publicKey = publicKey,
                thumbnail = 0,
                isSend = message.isSend,
                isDeletable = message.isDeletable,
                isDelete = message.isDelete,
                message = message.message,
                translateMessage = message.translateMessage,
                date = DateObject.from(message.date),
                image = message.image,
                isMask = message.isImageMask,
                width = message.width,
                height = message.height,
                latitude = message.latitude,
                longitude = message.longitude,
                callTime = message.callTime,
                callHistoryType = CallHistoryType.get(message.callHistoryType),
            ),
            message.profileImage?.let {
                // The image is saved with imageNumber 0, the same as thumbnail = 0 above, so
                // toMessage's lookup finds it again.
                listOf(jp.co.bravoro.alligatorxx.modules.message.data.Message.ProfileImage(
                    publicKey, 0, it.isThumbnailMask, it.fileName ?: "", DateObject.from(message.date)))
            } ?: emptyList()
        )
    }

    private fun toMessage(data: jp.co.bravoro.alligatorxx.modules.message.data.Message): Message = Message().apply {
        id = data.data.id
        threadKey = data.data.threadKey
        targetPublicKey = data.data.publicKey
        isSend = data.data.isSend
        isDeletable = data.data.isDeletable
        isDelete = data.data.isDelete
        message = data.data.message
        translateMessage = data.data.translateMessage
        date = data.data.date.timestamp
        image = data.data.image
        // A null stored mask reads back as false, and null width or height read back as 0.
        isImageMask = data.data.isMask == true
        width = data.data.width ?: 0
        height = data.data.height ?: 0
        latitude = data.data.latitude
        longitude = data.data.longitude
        callTime = data.data.callTime
        callHistoryType = data.data.callHistoryType?.text
        // A stored id of -1 is read back as a caution row.
        isCaution = data.data.id == -1L
        // Picks the profile image whose imageNumber equals the row's thumbnail. After toData both
        // are 0, so the saved image is found. If there is no match, profileImage is null.
        profileImage = data.profileImages.find { it.imageNumber == data.data.thumbnail }
            ?.let { Message.ProfileImage(it.fileName, it.isMask) }
    }

    /**
     * Pages the thread of the messages table in this screen's Message.
     */
    private inner class MessagePagingSource(
        private val source: PagingSource<Int, jp.co.bravoro.alligatorxx.modules.message.data.Message>
    ) : PagingSource<Int, Message>() {
        init {
            // When the DAO source is invalidated, this wrapper is invalidated too, so Pager asks
            // the factory in getMessages for a new one.
            source.registerInvalidatedCallback { invalidate() }
        }

        /**
         * Pages keep the DAO's keys and before/after counts, so positions and placeholders stay
         * the same. Only the items are converted with toMessage, and errors and invalid results
         * are passed on unchanged.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> =
            when (val result = source.load(params)) {
                is LoadResult.Page -> LoadResult.Page(result.data.map { toMessage(it) }, result.prevKey, result.nextKey, result.itemsBefore, result.itemsAfter)
                is LoadResult.Error -> LoadResult.Error(result.throwable)
                is LoadResult.Invalid -> LoadResult.Invalid()
            }

        /**
         * anchorPosition is null until something has been shown.
         */
        override fun getRefreshKey(state: PagingState<Int, Message>): Int? = state.anchorPosition
    }
}
