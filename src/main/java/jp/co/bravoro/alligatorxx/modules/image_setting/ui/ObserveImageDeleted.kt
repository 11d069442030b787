/*
 * Shows a snackbar for each image-deleted event from the view model.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarHostState

suspend fun observeImageDeleted(
    viewModel: Lazy<ImageSettingViewModel>,
    snackBarHostState: SnackbarHostState,
    fragment: ImageSettingFragment
) {
    // Reading value creates the lazy view model at this point. The call suspends until the flow
    // ends or the coroutine is cancelled.
    viewModel.value.showImageDeleted
        .collect(ImageDeletedCollector(snackBarHostState, fragment))
}
