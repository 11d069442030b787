/*
 * Holds the notification count as a StateFlow that is backed by the "notification_count" key in
 * User storage. Each setter writes to User storage and saves before it updates the flow.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class NotificationCountRepository @Inject constructor() {

    /**
     * Reads the stored value only once, when the repository is constructed, and falls back to 0
     * when nothing is stored.
     */
    private val _count = MutableStateFlow(User.getInt("notification_count", 0))
    val count: StateFlow<Int> = _count.asStateFlow()

    suspend fun setCount(count: Int) {
        withContext(Dispatchers.IO) {
            User.setInt("notification_count", count)
            User.save()
        }
        // The emit runs after the IO block finishes, so collectors only see a count that has
        // already been saved.
        _count.emit(count)
    }

    /**
     * Runs synchronously on the calling thread, including save, and then assigns the flow value
     * directly.
     */
    fun setCountAsync(count: Int) {
        User.setInt("notification_count", count)
        User.save()
        _count.value = count
    }
}
