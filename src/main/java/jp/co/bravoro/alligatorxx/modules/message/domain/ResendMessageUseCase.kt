/*
 * Retries sending a stored text message to its thread on the IO dispatcher. A null response marks
 * the local row as errored. A result of 1 swaps the local row for the server's copy, if one is
 * returned, and then clears the thread's editing draft.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ResendMessageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val editingMessageRepository: EditingMessageRepository
) {
    suspend operator fun invoke(message: Message): Unit = withContext(Dispatchers.IO) {
        val threadKey = message.data.threadKey
        // The text is asserted non-null, so a message without a body throws before any request is
        // made.
        val text = message.data.message!!

        val response = messageApiService.sendMessage(
            publicKey = threadKey,
            message = text,
        )
            ?: run {
                messageRepository.error(message.data.id)
                return@withContext
            }

        if (response.result != 1) return@withContext
        response.message?.let {
            messageRepository.delete(message.data.id)
            messageRepository.save(it.toEntity(message.data.threadKey))
        }

        // This step is reached only when the result is 1, and it runs even if the response carries
        // no message, so the draft can be cleared while the old row stays.
        editingMessageRepository.delete(threadKey)
    }
}
