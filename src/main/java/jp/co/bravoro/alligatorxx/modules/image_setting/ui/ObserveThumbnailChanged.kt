/*
 * Sends the view model's thumbnail-changed events to ThumbnailChangedCollector, which shows them
 * as snackbars.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.SnackbarHostState

suspend fun observeThumbnailChanged(
    viewModel: Lazy<ImageSettingViewModel>,
    snackBarHostState: SnackbarHostState,
    fragment: ImageSettingFragment
) {
    // This returns only when the flow completes or the calling coroutine is cancelled.
    viewModel.value.showThumbnailChanged
        .collect(ThumbnailChangedCollector(snackBarHostState, fragment))
}
