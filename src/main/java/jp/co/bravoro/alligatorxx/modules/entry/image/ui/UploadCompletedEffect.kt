/*
 * Collects the view model's showUploadCompleted flow with an UploadSuccessCollector, showing a
 * success snackbar on each emission; suspends until the flow ends or the coroutine is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun uploadCompletedEffect(
    viewModel: Lazy<RegistrationImageViewModel>,
    snackBarHostState: SnackbarHostState,
    fragment: RegistrationImageFragment
) {
    viewModel.value
        .showUploadCompleted
        .collect(
            UploadSuccessCollector(
                snackBarHostState = snackBarHostState,
                fragment = fragment
            )
        )
}
