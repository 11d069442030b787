/*
 * Sends a gallery image as a chat message. It first saves a local placeholder message marked as
 * sending, then uploads the image file through the API. On success it replaces the placeholder
 * with the server's message and records the image in the send history. On failure it marks the
 * placeholder as errored. After each successful send the history is pruned, which removes both the
 * database rows and the image files.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import android.net.Uri
import androidx.core.net.toFile
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SendGalleryImageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val sendImageHistoryRepository: SendImageHistoryRepository,
    private val imageManager: ImageManager,
    private val userPreferencesRepository: UserPreferencesRepository,
){
    suspend operator fun invoke(publicKey: String, uri: Uri) {
        // Every repository and network call below runs on the IO dispatcher, so callers may invoke
        // this from the main thread.
        withContext(Dispatchers.IO) {
            val messageData = Message.Data(
                messageRepository.generateRandomMessageId(),
                publicKey,
                userPreferencesRepository.data.first().publicKey,
                1,
                true,
                false,
                false,
                MessageType.GALLERY_IMAGE,
                null,
                null,
                DateObject.from(System.currentTimeMillis()),
                "dummy",
                uri,
                isSending = true
            )
            // The placeholder is saved before the upload so it exists in the repository under its
            // generated id, which the error, delete and replace steps rely on.
            val message = Message(messageData, emptyList())
            messageRepository.save(message)

            // If the uri is null, this returns without marking an error and the placeholder stays
            // in the sending state. A uri whose scheme is not file makes toFile throw.
            val messageImageUriFile = message.data.uri?.toFile() ?: return@withContext
            val sendMessageResponse =
                messageApiService.sendImage(message.data.threadKey, messageImageUriFile)

            // A null response is treated as a failed send.
            if (sendMessageResponse == null) {
                messageRepository.error(message.data.id)
                return@withContext
            }
            if (sendMessageResponse.result == 1) {
                // If the server returns no message, the placeholder is left unchanged.
                sendMessageResponse.message?.let {
                    messageRepository.delete(message.data.id)
                    messageRepository.save(it.toEntity(message.data.threadKey))
                }

                // The new image is inserted before pruning, so it counts toward the entries that
                // are kept.
                sendImageHistoryRepository.insert(message.data.uri)
                // 20件以降のデータを取得
                sendImageHistoryRepository.getItemsAfter(21).forEach { expiredImage ->
                    // dbは即削除
                    sendImageHistoryRepository.delete(expiredImage)
                    // ファイルも削除
                    imageManager.delete(expiredImage.uri)
                }
            } else {
                messageRepository.error(message.data.id)
            }
        }
    }
}
