/*
 * Re-sends a message whose image came from the send history, on the IO dispatcher, and skips a
 * message with no URI. Replies are handled as in the gallery flow. A null reply marks the message
 * as errored, and a result other than 1 returns early. A result of 1 replaces the local message
 * when the reply includes one. It does not insert a new history row. It bumps the matching row's
 * send count and sent time, then trims the history to the same limit.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import androidx.core.net.toFile
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 送信履歴の画像のメッセージを再送信するUseCase（送信後に履歴の送信回数を更新）
class ResendHistoryImageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val sendImageHistoryRepository: SendImageHistoryRepository,
    private val imageManager: ImageManager
) {
    suspend operator fun invoke(message: Message) {
        withContext(Dispatchers.IO) {
            // A message with no URI returns before any network call, so it is neither sent nor
            // marked as errored.
            val uri = message.data.uri ?: return@withContext
            val response = messageApiService.sendImage(message.data.threadKey, uri.toFile())
            // 送信成功時は送信済みメッセージで置き換える
            if (response != null) {
                if(response.result == 1){
                    // As in the gallery case, the old message is deleted only when the response
                    // carries the sent message to replace it.
                    val data=response.message
                    if(data!=null){
                        messageRepository.delete(message.data.id)
                        messageRepository.save(data.toEntity(message.data.threadKey))
                    }
                }else return@withContext
            } else {
                messageRepository.error(message.data.id); return@withContext
            }

            // If no history row matches the URI, nothing is updated but trimming still runs. For
            // example, a row with sendCount 2 is saved with 3 and sentAt set to the current time.
            sendImageHistoryRepository.findByUri(uri)?.let { hist ->
                val updated = hist.copy(
                    sendCount = hist.sendCount + 1,
                    sentAt = DateObject.from(System.currentTimeMillis())
                )
                sendImageHistoryRepository.update(updated)
            }
            // 上限を超えた古い送信履歴と画像を削除
            val oldies = sendImageHistoryRepository.getItemsAfter(maxHistories + 1)
            oldies.forEach {
                sendImageHistoryRepository.delete(it)
                imageManager.delete(it.uri)
            }
        }
    }
    companion object{
        /**
         * This is the same value as the gallery re-send limit, so both flows trim the history to
         * one size.
         */
        const val maxHistories=20
    }
}
