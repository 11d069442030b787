/*
 * Exposes the repository's count StateFlow directly to the UI and forwards updates to it on
 * viewModelScope.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationCountViewModel @Inject constructor(
    private val notificationCountRepository: NotificationCountRepository
): ViewModel() {
    val count: StateFlow<Int> = notificationCountRepository.count

    /**
     * Returns the Job so callers can await or cancel the write; clearing the ViewModel also
     * cancels it.
     */
    fun setCount(count: Int): Job = viewModelScope.launch {
        notificationCountRepository.setCount(count)
    }
}
