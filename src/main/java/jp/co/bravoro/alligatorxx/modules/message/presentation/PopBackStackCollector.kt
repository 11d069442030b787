/*
 * Pops the activity's navigation back stack once for each Unit emitted by the collected flow.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class PopBackStackCollector(
    private val activity: Activity,
) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
