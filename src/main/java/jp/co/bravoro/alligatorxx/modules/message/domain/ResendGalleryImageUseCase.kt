/*
 * Re-sends a gallery image message on the IO dispatcher, then logs the image in the send history
 * and trims that history. The server reply picks the path. A null reply marks the local message as
 * errored. A result other than 1 returns with nothing changed. A result of 1 swaps the local
 * message for the server's copy when one is returned. Only that success path reaches the history
 * steps.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import androidx.core.net.toFile
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ギャラリー画像のメッセージを再送信するUseCase（API送信→旧Message削除→新Message保存→送信履歴登録）
class ResendGalleryImageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val sendImageHistoryRepository: SendImageHistoryRepository,
    private val imageManager: ImageManager
) {
    suspend operator fun invoke(message: Message) {
        withContext(Dispatchers.IO) {
            val uri = message.data.uri
            // The message must carry a URI to a local file, because it is turned into a File for
            // upload.
            val response = messageApiService.sendImage(message.data.threadKey, uri!!.toFile())
            // 送信成功時は送信済みメッセージで置き換える
            if (response != null) {
                if(response.result == 1){
                    val data=response.message
                    if(data!=null){
                        messageRepository.delete(message.data.id)
                        messageRepository.save(data.toEntity(message.data.threadKey))
                    }
                }else return@withContext
            } else {
                messageRepository.error(message.data.id); return@withContext
            }
            // This is reached on result 1 even when the reply had no message to save.
            sendImageHistoryRepository.insert(uri)
            // 上限を超えた古い送信履歴と画像を削除
            val oldies = sendImageHistoryRepository.getItemsAfter(maxHistories + 1)
            oldies.forEach {
                sendImageHistoryRepository.delete(it)
                imageManager.delete(it.uri)
            }
        }
    }
    companion object{
        const val maxHistories=20
    }
}
