/*
 * Resends a camera image message by uploading the file at the message's URI to its thread. When
 * the server returns a message, the local copy is replaced with the server's version. The URI is
 * then added to the send history, and older history entries are pruned along with their image
 * files.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject

import androidx.core.net.toFile

import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResendCameraImageUseCase @Inject constructor(
    val messageApiService: MessageApiService,
    val messageRepository: MessageRepository,
    val sendImageHistoryRepository: SendImageHistoryRepository,
    val imageManager: ImageManager
) {
    /**
     * The message URI must be non-null and use the file scheme. Otherwise the call fails with
     * NullPointerException or IllegalArgumentException.
     */
    suspend operator fun invoke(message: Message) = withContext(Dispatchers.IO) {
        val response = messageApiService.sendImage(
            message.data.threadKey,
            message.data.uri!!.toFile()
        )
        // A null response marks the message as errored and returns before any history is recorded.
        if (response == null) {
            messageRepository.error(message.data.id)
            return@withContext
        }
        // A result other than 1 returns without marking an error or touching history.
        if (response.result != 1) {
            return@withContext
        }
        // When the server returns no message, the local message stays as it is, but the history is
        // still recorded.
        response.message?.let {
            messageRepository.delete(message.data.id)
            messageRepository.save(it.toEntity(key = message.data.threadKey))
        }

        // Record the sent image, then drop history entries past the first 21 together with their files
        sendImageHistoryRepository.insert(message.data.uri!!)
        sendImageHistoryRepository.getItemsAfter(21).forEach {
            sendImageHistoryRepository.delete(it)
            imageManager.delete(it.uri)
        }
    }

}
