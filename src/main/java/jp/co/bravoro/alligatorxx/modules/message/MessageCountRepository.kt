package jp.co.bravoro.alligatorxx.modules.message

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The unread message badge count, kept in User under "message_count" as the notification count is.
 */
class MessageCountRepository @Inject constructor() {

    private val _count = MutableStateFlow(User.getInt("message_count", 0))
    val count: StateFlow<Int> = _count.asStateFlow()

    suspend fun setCount(count: Int) {
        withContext(Dispatchers.IO) {
            User.setInt("message_count", count)
            User.save()
        }
        _count.emit(count)
    }
}
