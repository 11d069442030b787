/*
 * Collects openPreview with an OpenPreviewCollector sharing the same lazy view model and UI state;
 * suspends until the flow ends or the coroutine is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.compose.runtime.State

internal suspend fun openPreviewEffect(
    viewModel: Lazy<RegistrationImageViewModel>,
    fragment: RegistrationImageFragment,
    uiState: State<RegistrationImageUiState>
) {
    viewModel.value
        .openPreview
        .collect(
            OpenPreviewCollector(
                fragment = fragment,
                viewModel = viewModel,
                uiState = uiState,
            )
        )
}
