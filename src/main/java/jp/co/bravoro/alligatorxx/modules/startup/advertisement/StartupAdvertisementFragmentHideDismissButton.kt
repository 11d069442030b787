/*
 * Builds the dismiss button of the hide confirmation, which only closes the confirmation and
 * leaves the advertisement and the sheet as they are.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class StartupAdvertisementFragmentHideDismissButton(
    private val hideConfirmHide: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Keyed on the callback, so the click lambda is rebuilt only when a different callback is
        // passed.
        val onClick = remember(hideConfirmHide) { { hideConfirmHide.invoke() } }
        TextButton(
            onClick = onClick,
            content = `ComposableSingletons$StartupAdvertisementFragmentKt`.INSTANCE.`getLambda_3$app_prdRelease`()
        )
    }
}
