/*
 * Retries sending a stored location message on the IO dispatcher by posting its coordinates to its
 * thread's key. A null response marks the local row as errored, and a result of 1 with a returned
 * message replaces the local row with the server's copy.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ResendLocationUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
) {
    suspend operator fun invoke(message: Message): Unit = withContext(Dispatchers.IO) {
        val threadKey = message.data.threadKey
        // Both coordinates are asserted non-null, so a stored message without latitude or
        // longitude throws before any request.
        val latLng = LatLng(
            latitude = message.data.latitude!!,
            longitude = message.data.longitude!!
        )

        val response = messageApiService.sendLocation(
            publicKey = threadKey,
            latLng = latLng,
        )
            ?: run {
                messageRepository.error(message.data.id)
                return@withContext
            }

        // A missing message or any result other than 1 leaves the local row as it was, without
        // marking it errored.
        val data = response.message ?: return@withContext

        if (response.result != 1) return@withContext
        messageRepository.delete(message.data.id)
        messageRepository.save(data.toEntity(message.data.threadKey))
    }
}
