/*
 * Sends a text message. It first saves a local copy under a temporary id, then posts the message
 * through the API. If the send fails, the local copy is marked as errored. If it succeeds, the
 * local copy is swapped for the server's version and the thread's draft is cleared. All of the
 * work runs on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class SendMessageUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val messageRepository: MessageRepository,
    private val editingMessageRepository: EditingMessageRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) {
  suspend operator fun invoke(publicKey: String, message: String) {

    withContext(Dispatchers.IO) {
      // Store the message locally under a temporary id before it is sent
      val id = messageRepository.generateRandomMessageId()
      // first() suspends until the preferences flow emits once, and then only that current value
      // is used as the sender key.
      val myPublicKey = userPreferencesRepository.data.first().publicKey
      // Every argument is positional, so the order must match the Message.Data constructor
      // exactly.
      val messageData = Message.Data(
        id,
        publicKey,
        myPublicKey,
        1,
        true,
        false,
        false,
        MessageType.TEXT,
        message,
        null,
        DateObject.from(System.currentTimeMillis()),
        null,
        null, null,
        null,
        null,
        null,
        null,
        null,
        null,
        true, false
      )
      val entity = Message(messageData, emptyList())
      messageRepository.save(entity)

      val response = messageApiService.sendMessage(entity.data.threadKey, entity.data.message!!)
      // A null response counts as a failure, just like a bad result, so the message stays under
      // its temporary id and is flagged as an error.
      if(response == null) {
        messageRepository.error(entity.data.id)
        return@withContext
      }
      // Any result other than 1 marks the local copy as failed and keeps the draft.
      if(response.result != 1) {
        messageRepository.error(entity.data.id)
        return@withContext
      }

      // Replace the temporary local message with the one returned by the server
      val responseData = response.message
      // If the server returns no message, the temporary copy is left in place, but the draft is
      // still deleted below.
      if (responseData != null) {
        // The temporary row is deleted first so it does not remain next to the server's copy,
        // which has a different id.
        messageRepository.delete(entity.data.id)
        messageRepository.save(responseData.toEntity(entity.data.threadKey))
      }
      // This is reached only when the result is 1.
      editingMessageRepository.delete(entity.data.threadKey)
    }
  }
}
