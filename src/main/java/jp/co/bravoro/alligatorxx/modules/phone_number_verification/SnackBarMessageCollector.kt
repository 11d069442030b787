/*
 * Shows each non-blank string emitted into this flow collector as a short snackbar on the supplied
 * host state.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class SnackBarMessageCollector(private val snackBarHostState: SnackbarHostState) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty or whitespace-only values are dropped, so no blank snackbar appears.
        if (value.isBlank()) {
            return
        }

        // showSnackbar suspends until the snackbar is dismissed, so the next emission waits.
        snackBarHostState.showSnackbar(message = value, duration = SnackbarDuration.Short)
    }
}
