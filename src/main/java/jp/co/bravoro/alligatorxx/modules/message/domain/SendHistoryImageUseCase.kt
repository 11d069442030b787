/*
 * Sends an image from the send history as a chat message, running on the IO dispatcher. A pending
 * local message is saved first, then the image file is uploaded. The local copy is then either
 * flagged as an error or replaced by the server's version. Only after a successful result is the
 * history entry updated and old history trimmed.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import androidx.core.net.toFile
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SendHistoryImageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val sendImageHistoryRepository: SendImageHistoryRepository,
    private val imageManager: ImageManager,
    private val userPreferencesRepository: UserPreferencesRepository,
) {
    suspend operator fun invoke(
        publicKey: String,
        sendImageHistory: SendImageHistory
    ) {
        withContext(Dispatchers.IO) {
            val clientMessageId = messageRepository.generateRandomMessageId()
            val userPref = userPreferencesRepository.data.first()
            // The sender is the user's own public key from preferences, and isSending is true, so
            // the message shows as pending until it is replaced or flagged.
            val message = Message(
                data = Message.Data(
                    clientMessageId, publicKey,
                    userPref.publicKey, 1, isSend = true,
                    isDeletable = false, isDelete = false, isError = false,
                    messageType = MessageType.HISTORY_IMAGE,
                    uri = sendImageHistory.uri,
                    date = DateObject.from(System.currentTimeMillis()),
                    image = "dummy",
                    isSending = true,
                ),
                profileImages = listOf()
            )
            // Saving before the upload means the message exists locally even when the upload
            // fails.
            messageRepository.save(message)
            // A null uri returns without flagging an error, leaving the pending message as saved.
            // toFile throws for a uri whose scheme is not "file".
            val file = message.data.uri?.toFile() ?: return@withContext
            // A null response marks the local message as an error.
            val messageSent = messageApiService.sendImage(message.data.threadKey, file) ?: run {
                messageRepository.error(message.data.id)
                return@withContext
            }
            // Any result other than 1 marks the message as an error and returns before the history
            // is updated or pruned.
            if (messageSent.result != 1) {
                messageRepository.error(message.data.id)
                return@withContext
            }
            // The local row is swapped for the server's message under the same thread key. If the
            // response has no message, the pending row stays.
            messageSent.message?.let {
                messageRepository.delete(message.data.id)
                messageRepository.save(it.toEntity(message.data.threadKey))
            }
            sendImageHistoryRepository.update(sendImageHistory)
            // Entries returned by getItemsAfter(21) are removed both from the repository and from
            // image storage through imageManager.
            sendImageHistoryRepository.getItemsAfter(21).forEach {
                sendImageHistoryRepository.delete(it)
                imageManager.delete(it.uri)
            }
        }
    }
}
