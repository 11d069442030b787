/*
 * Sends a camera image to a chat thread. It first saves a local placeholder message marked as
 * sending, then uploads the file through the message API. Depending on the reply, it either
 * replaces the placeholder with the server's message or marks it as an error. After a successful
 * send it records the image in the send history and deletes older history entries together with
 * their image files. All steps run on the IO dispatcher, in order.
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

class SendCameraImageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val sendImageHistoryRepository: SendImageHistoryRepository,
    private val imageManager: ImageManager, // ローカル画像削除用
    private val userPreferencesRepository: UserPreferencesRepository
) {
    /**
     * publicKey is the thread key of the recipient. If uri is null, the function returns after
     * saving the placeholder, with no upload and no error mark. androidx toFile accepts only
     * file-scheme uris and throws for any other scheme.
     */
    suspend operator fun invoke(publicKey: String, uri: Uri?) {
        withContext(Dispatchers.IO) {
            // The id is fixed before saving so that the later error and delete calls can find the
            // placeholder.
            val messageId = messageRepository.generateRandomMessageId()
            // The sender's own key is taken from the first emitted preferences value.
            val myPublicKey = userPreferencesRepository.data.first().publicKey

            //メッセージ作成
            val outgoingMessage = Message(
                Message.Data(
                    id = messageId,
                    threadKey = publicKey,
                    publicKey = myPublicKey,
                    thumbnail = 1,//初期状態
                    isSend = true,
                    isDeletable = false,
                    isDelete = false,
                    messageType = MessageType.CAMERA_IMAGE,
                    date = DateObject.from(System.currentTimeMillis()),
                    image = "dummy",
                    uri = uri,
                    isSending = true,
                ),
                profileImages = listOf()
            )
            //一時データ保存
            messageRepository.save(outgoingMessage)

            //送信
            val localFile = outgoingMessage.data.uri?.toFile() ?: return@withContext
            val response = messageApiService.sendImage(
                outgoingMessage.data.threadKey,
                localFile
            )

            // A null reply marks the placeholder, looked up by its id, as an error.
            if (response == null) {
                messageRepository.error(outgoingMessage.data.id)
                return@withContext
            }

            // Any result other than 1 marks the saved message as an error, and no history is
            // written.
            if (response.result != 1) {
                messageRepository.error(outgoingMessage.data.id)
                return@withContext
            }

            // Without a returned message the placeholder stays as saved, but the history is still
            // written below.
            response.message?.let { updatedMessage ->
                messageRepository.delete(outgoingMessage.data.id)
                messageRepository.save(updatedMessage.toEntity(outgoingMessage.data.threadKey))
            }

            //送信履歴保存
            sendImageHistoryRepository.insert(outgoingMessage.data.uri)

            //古い履歴削除
            sendImageHistoryRepository.getItemsAfter(21).forEach {
                // Each entry returned by getItemsAfter(21) is removed from the history, and its
                // file is also deleted through ImageManager.
                sendImageHistoryRepository.delete(it)
                imageManager.delete(it.uri)//画像も削除
            }
        }
    }
}
