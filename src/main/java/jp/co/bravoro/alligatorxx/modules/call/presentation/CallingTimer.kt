package jp.co.bravoro.alligatorxx.modules.call.presentation

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Times the ringing phase of a call: timeout emits once when timeMillis pass after start()
 * without a stop(). start() again replaces any pending timeout.
 */
class CallingTimer @Inject constructor() {
    private var job: Job? = null

    private val _timeout = MutableSharedFlow<Unit>()
    val timeout: SharedFlow<Unit> = _timeout.asSharedFlow()

    fun start(timeMillis: Long) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).launch {
            delay(timeMillis)
            _timeout.emit(Unit)
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
