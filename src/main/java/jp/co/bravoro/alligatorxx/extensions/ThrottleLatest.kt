/*
 * Passes a value only if more than timeoutMillis has passed since the last emitted one and drops
 * the rest. lastTriggeredTime starts at 0, so the first value passes.
 */
package jp.co.bravoro.alligatorxx.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

fun <T> SharedFlow<T>.throttleLatest(timeoutMillis: Long): Flow<T> = flow {
    var lastTriggeredTime = 0L

    collect { value ->
        val now = System.currentTimeMillis()
        if (now - lastTriggeredTime > timeoutMillis) {
            lastTriggeredTime = now
            emit(value)
        }
    }
}
