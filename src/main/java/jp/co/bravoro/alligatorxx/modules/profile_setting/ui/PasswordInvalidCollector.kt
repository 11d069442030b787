/*
 * Shows a short snackbar with the invalid-password text each time a Boolean is collected; the
 * value itself is never read.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordInvalidCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 6 and 32 are passed as the string resource's format arguments.
        val message = context.getString(R.string.invalid_password_message, 6, 32)
        snackbarHostState.showSnackbar(
            message,
            duration = SnackbarDuration.Short,
        )
    }
}
