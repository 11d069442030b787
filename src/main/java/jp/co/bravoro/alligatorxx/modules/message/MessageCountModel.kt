package jp.co.bravoro.alligatorxx.modules.message

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class MessageCountModel @Inject constructor(
    private val messageCountRepository: MessageCountRepository
) {
    val count: StateFlow<Int> = messageCountRepository.count

    suspend fun setCount(count: Int) {
        messageCountRepository.setCount(count)
    }
}
