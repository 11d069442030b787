package jp.co.bravoro.alligatorxx.modules.call

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs block off the main thread while the broadcast is kept alive with goAsync(); the pending
 * result is finished when block returns or throws.
 */
@OptIn(DelicateCoroutinesApi::class)
fun BroadcastReceiver.goAsync(block: suspend CoroutineScope.() -> Unit) {
    val pendingResult = goAsync()
    GlobalScope.launch(Dispatchers.IO) {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}
