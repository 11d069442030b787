package jp.co.bravoro.alligatorxx.modules.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MessageCountViewModel @Inject constructor(
    private val messageCountModel: MessageCountModel
): ViewModel() {
    val count: StateFlow<Int> = messageCountModel.count

    fun setCount(count: Int): Job = viewModelScope.launch {
        messageCountModel.setCount(count)
    }
}
