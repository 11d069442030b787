/*
 * Turns each Unit emission of a flow into a short snackbar. Its text is formatted with the
 * remaining count from the breeding UI state, which is read at emission time rather than when the
 * collector is built.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingUiState
import kotlinx.coroutines.flow.FlowCollector

class BreedingCompleteSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val breedingUiState: State<BreedingUiState>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismissing first lets the new message replace a visible one instead of queuing behind
        // it.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(
                R.string.action_breeding_complete_message,
                breedingUiState.value.remainingCount
            ),
            duration = SnackbarDuration.Short,
        )
    }
}
