/*
 * Exposes the repository's count StateFlow as it is and forwards writes to it, either from a
 * coroutine or, through setCountAsync, from plain callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.message

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MessageCountModel @Inject constructor(
    private val messageCountRepository: MessageCountRepository
) {
    val count: StateFlow<Int> = messageCountRepository.count

    suspend fun setCount(count: Int) {
        messageCountRepository.setCount(count)
    }

    /** setCount for the callers off a coroutine (the older MessageModel's callbacks). */
    fun setCountAsync(count: Int) {
        // Dispatchers.Main dispatches the launch, so this returns before the write reaches the
        // repository.
        CoroutineScope(Dispatchers.Main).launch { setCount(count) }
    }
}
