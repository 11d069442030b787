/*
 * Shows a short favorite-complete snackbar for every Unit the collected flow emits.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class FavoriteCompleteSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Clearing the current snackbar first keeps rapid repeated emissions from stacking up a
        // queue of identical messages.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.action_favorite_complete_message),
            duration = SnackbarDuration.Short,
        )
    }
}
