/*
 * Deletes a message on the server on the IO dispatcher and, when the server answers with result 1,
 * saves the message it sends back to the local repository, tied to the given public key.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMessageUseCase @Inject constructor(private val messageApiService: MessageApiService,
                                               private val messageRepository: MessageRepository) {
    /**
     * Returns true only for a non-null response with result 1; a null response or any other result
     * gives false and saves nothing.
     */
    suspend operator fun invoke(publicKey: String, messageId: Long) =
        withContext(Dispatchers.IO) {
            messageApiService.deleteMessage(messageId).also { response ->
                response?.message?.takeIf {
                    response.result == 1
                }?.toEntity(publicKey)?.run {
                    messageRepository.save(this)
                }
            }?.takeIf { it.result == 1 } != null
        }
}
