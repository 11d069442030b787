/*
 * Counts whole seconds since a start timestamp and publishes them through a StateFlow, updating
 * about once a second on a background coroutine; reset moves the start to now without clearing the
 * published value, and stop only cancels the ticking.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TalkingTimer @Inject constructor() {
    private var job: Job? = null
    private var startTime = 0L

    private val _elapsedTime = MutableStateFlow(0)
    val elapsedTime: StateFlow<Int> = _elapsedTime.asStateFlow()

    fun reset() {
        startTime = System.currentTimeMillis()
    }

    fun start() {
        // A zero startTime means no start time was set yet, so later calls to start resume from
        // the earlier start time.
        if (startTime == 0L) this.reset()
        job?.cancel()

        job = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                val current = System.currentTimeMillis()
                // Integer division truncates, so 2,500 ms publishes 2.
                _elapsedTime.value = ((current - startTime) / 1_000).toInt()
                delay(1_000L)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
