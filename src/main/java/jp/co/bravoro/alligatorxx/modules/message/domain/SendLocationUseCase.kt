/*
 * Sends a latitude and longitude as a location message on the IO dispatcher. It first saves a
 * pending local message, then calls sendLocation. A null response or a result other than 1 flags
 * the local message as an error. Otherwise it replaces the local message with the server's copy
 * when one is returned.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SendLocationUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) {
    suspend operator fun invoke(
        publicKey: String,
        latLng: LatLng
    ) {
        withContext(Dispatchers.IO) {
            val clientMessageId = messageRepository.generateRandomMessageId()
            val userPref = userPreferencesRepository.data.first()
            // The coordinates are stored on the message itself, and the request is later built
            // from them.
            val message = Message(
                data = Message.Data(
                    clientMessageId, publicKey,
                    userPref.publicKey, 1, isSend = true,
                    isDeletable = false, isDelete = false, isError = false,
                    messageType = MessageType.LOCATION,
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    date = DateObject.from(System.currentTimeMillis()),
                    isSending = true,
                ),
                profileImages = listOf()
            )
            // The message is saved before the network call, so a failed send still leaves an entry
            // that can be flagged.
            messageRepository.save(message)
            // The !! assertions rely on latitude and longitude having just been set from latLng
            // above.
            val messageSent =
                messageApiService.sendLocation(
                    message.data.threadKey,
                    LatLng(message.data.latitude!!, message.data.longitude!!)
                ) ?: run {
                    messageRepository.error(message.data.id)
                    return@withContext
                }
            // Any other result flags the temporary message as an error too.
            if (messageSent.result != 1) {
                messageRepository.error(message.data.id)
                return@withContext
            }
            // If the response carries no message, the pending local row is left as it was.
            messageSent.message?.let {
                messageRepository.delete(message.data.id)
                messageRepository.save(it.toEntity(message.data.threadKey))
            }
        }
    }
}
