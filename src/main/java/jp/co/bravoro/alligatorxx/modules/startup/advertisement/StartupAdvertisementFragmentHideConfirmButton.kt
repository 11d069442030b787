/*
 * Builds the confirm button of the hide confirmation, which hides the current advertisement,
 * closes the confirmation and asks for the sheet to close, in that order.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class StartupAdvertisementFragmentHideConfirmButton(
    private val hide: (StartupAdvertisement) -> Unit,
    private val uiState: StartupAdvertisementUiState,
    private val hideConfirmHide: () -> Unit,
    private val shouldClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Hides the advertisement, dismisses the confirmation and closes the sheet
        val onClick =
            remember(hide, uiState, hideConfirmHide, shouldClose) {
                {
                    // uiState is one of the remember keys, so a new state builds a new lambda and
                    // the click acts on the advertisement shown now.
                    hide.invoke(uiState.startupAdvertisement)
                    hideConfirmHide.invoke()
                    shouldClose.invoke()
                }
            }
        TextButton(
            onClick = onClick,
            content = `ComposableSingletons$StartupAdvertisementFragmentKt`.INSTANCE.`getLambda_2$app_prdRelease`()
        )
    }
}
