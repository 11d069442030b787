/*
 * Saves draft text under a public key, running the repository write on the IO dispatcher; the call
 * suspends until the save finishes.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEditingMessageUseCase @Inject constructor(
    private val editingMessageRepository: EditingMessageRepository,
) {
    suspend operator fun invoke(publicKey: String, message: String) {
        return withContext(Dispatchers.IO) {
            editingMessageRepository.save(publicKey, message)
        }
    }
}
