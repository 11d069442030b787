/*
 * Collects the view model's photo action events in the caller's coroutine and hands each to the
 * bottom sheet collector.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ShowPhotoActionObserver(
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val fragment: ImageSettingFragment,
    private val uiState: State<ImageSettingUiState>,
) : suspend (CoroutineScope) -> Unit {

    // Collecting a SharedFlow never completes normally.
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing the State object lets each event read the selection current at that moment.
        viewModel.value.showPhotoAction.collect(ShowPhotoActionCollector(fragment, uiState, viewModel))
    }
}
