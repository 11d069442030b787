/*
 * Shows a short snackbar with the localized not-allowed message for each emitted value, whatever
 * that value is.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class SnackbarErrorCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // showSnackbar suspends until the snackbar goes away, so later emissions wait their turn.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.not_allowed),
            duration = SnackbarDuration.Short
        )
    }
}
