/*
 * Shows a snackbar for each upload-completed event from the view model.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarHostState

suspend fun observeUploadCompleted(
    viewModel: Lazy<ImageSettingViewModel>,
    snackBarHostState: SnackbarHostState,
    fragment: ImageSettingFragment
) {
    // Suspends until the flow ends or the coroutine is cancelled.
    viewModel.value.showUploadCompleted
        .collect(UploadSuccessCollector(snackBarHostState, fragment))
}
