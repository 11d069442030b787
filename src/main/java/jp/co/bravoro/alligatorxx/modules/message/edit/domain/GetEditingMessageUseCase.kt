/*
 * Loads the draft text saved for a public key, running the repository lookup on the IO dispatcher;
 * a missing draft yields an empty string rather than null.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetEditingMessageUseCase @Inject constructor(
    private val editingMessageRepository: EditingMessageRepository,
) {
    suspend operator fun invoke(publicKey: String): String {
        return withContext(Dispatchers.IO) {
            val editingMessage = editingMessageRepository.find(publicKey)
            return@withContext editingMessage?.text ?: ""
        }
    }
}
