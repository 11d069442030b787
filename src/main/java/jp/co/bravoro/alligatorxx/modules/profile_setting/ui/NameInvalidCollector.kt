/*
 * Shows a short snackbar carrying the name-invalid text for every Boolean collected, whatever its
 * value.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class NameInvalidCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val message = context.getString(R.string.name_invalid_message, 1, 12)
        // showSnackbar suspends until the snackbar is dismissed, so the next value waits until
        // then.
        snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
    }
}
