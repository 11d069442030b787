/*
 * Wraps the preview content in a Surface, which supplies background and content colors.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val HowlingFilterSheetPreviewSurface: @Composable () -> Unit = {
    Surface(
        content = ComposableSingletonsHowlingFilterSheetKt.lambda_2,
    )
}
