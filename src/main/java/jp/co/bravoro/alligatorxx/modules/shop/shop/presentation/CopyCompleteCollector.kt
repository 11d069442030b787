/*
 * Shows a short copy-complete snackbar each time the flow it collects emits. The emitted Unit
 * carries no data and serves only as the trigger.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class CopyCompleteCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Whatever snackbar the shared host is showing, such as one from another collector, is
        // dismissed so this message replaces it instead of waiting behind it.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.copy_complete),
            duration = SnackbarDuration.Short
        )
    }
}
