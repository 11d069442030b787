/*
 * Passes lookups, saves and deletes of editing messages straight to EditingMessageRepository
 * without adding logic, so save keeps the repository's skip of empty public keys.
 */
package jp.co.bravoro.alligatorxx.modules.talk

import androidx.lifecycle.LiveData
import javax.inject.Inject

class EditingMessageModel @Inject constructor(
    private val editingMessageRepository: EditingMessageRepository
) {
    fun findByPublicKey(publicKey: String): LiveData<EditingMessage> {
        return editingMessageRepository.findByPublicKey(publicKey)
    }

    fun save(editingMessage: EditingMessage) {
        editingMessageRepository.save(editingMessage)
    }

    fun delete(publicKey: String) {
        editingMessageRepository.delete(publicKey)
    }
}
