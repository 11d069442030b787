/*
 * Deletes the talk for a public key on the server on the IO dispatcher; returns true only for a
 * non-null response with result 1.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteTalkUseCase @Inject constructor(private val messageApiService: MessageApiService) {
    suspend operator fun invoke(publicKey: String) = withContext(Dispatchers.IO) {
        messageApiService.deleteTalk(publicKey)?.result == 1
    }
}
