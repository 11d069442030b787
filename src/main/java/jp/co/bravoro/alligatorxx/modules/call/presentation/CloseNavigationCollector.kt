/*
 * Pops the navigation back stack one second after a flow emits, but only if the shared close state
 * is true at that moment; the emitted value itself is not read.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.app.Activity

import androidx.compose.runtime.State
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CloseNavigationCollector(
    private val activity: Activity,
    private val close: State<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if(!close.value) {
            return
        }
        // The pause runs before the pop, so cancelling the collecting coroutine during it skips
        // the navigation.
        delay(1_000)
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
