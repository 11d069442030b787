/*
 * Marks a talk as read on the server and, only on result 1, applies that locally: it flags the
 * talk as read and sets both badge counters to the values in the response. Everything runs on the
 * IO dispatcher and returns Unit, so callers cannot tell success from failure or a null response.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadTalkUseCase @Inject constructor(
    private val messageApiService: MessageApiService,
    private val talkRepository: TalkRepository,
    private val messageCountRepository: MessageCountRepository,
    private val notificationCountRepository: NotificationCountRepository
) {
    suspend operator fun invoke(publicKey: String): Unit =
        withContext(Dispatchers.IO) {
            messageApiService.markAsRead(publicKey)?.takeIf {
                it.result == 1
            }?.apply {
                talkRepository.read(publicKey)
                // The counts come from the server's response rather than local arithmetic.
                messageCountRepository.setCount(messageCount)
                notificationCountRepository.setCount(notificationCount)
            }
        }


}
