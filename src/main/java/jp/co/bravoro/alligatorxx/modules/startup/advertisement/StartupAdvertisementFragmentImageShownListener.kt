/*
 * Image request listener that reports the advertisement as shown on a successful load. The shared
 * isLoaded state stops repeat reports from new listeners or later loads. Error, start and cancel
 * events do nothing.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.compose.runtime.MutableState
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

class StartupAdvertisementFragmentImageShownListener(
    private val onShow: (StartupAdvertisement) -> Unit,
    private val uiState: StartupAdvertisementUiState,
    private val isLoaded: MutableState<Boolean>
): ImageRequest.Listener {
    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult
    ) {
        // Reports the advertisement as shown only once, on the first successful load
        if (!isLoaded.value) {
            onShow.invoke(uiState.startupAdvertisement)
            // The flag is set only after onShow returns, so if onShow throws, a later success
            // reports again.
            isLoaded.value = true
        }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onStart(request: ImageRequest) {
    }

    override fun onCancel(request: ImageRequest) {
    }
}
