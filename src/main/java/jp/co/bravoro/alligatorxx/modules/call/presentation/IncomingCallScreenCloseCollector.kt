/*
 * Flow collector that, once the observed close state is true, waits one second and then pops the
 * back stack of the nav host fragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.app.Activity
import androidx.compose.runtime.State
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * close 状態になったら 1 秒待ってからバックスタックを戻す。
 */
class IncomingCallScreenCloseCollector(
    private val activity: Activity,
    private val close: State<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean,
    ) {
        // The emitted value is ignored and only the State's current value decides, so an emission
        // while close is false does nothing.
        if (!close.value) {
            return
        }
        // The 1000 ms delay suspends inside emit, so the collection pauses until the pop.
        delay(1000L)
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
