/*
 * Shows a short howling-stopped snackbar when true is collected; false is ignored.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class HowlingScreenStopSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value.not()) return

        // Without dismissing first, this queues behind a visible snackbar; emit only returns after
        // it closes.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.howling_stop_message),
            actionLabel = null,
            withDismissAction = false,
            duration = SnackbarDuration.Short
        )
    }
}
