/*
 * Holds the sheet's composable lambdas as object fields, so each is one reused instance.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.runtime.Composable

object ComposableSingletonsHowlingFilterSheetKt {
    internal val lambda_1: @Composable () -> Unit =
        HowlingFilterSearchIcon

    /**
     * lambda_3's surface reads this field as its content.
     */
    internal val lambda_2: @Composable () -> Unit =
        HowlingFilterSheetPreviewContent

    internal val lambda_3: @Composable () -> Unit =
        HowlingFilterSheetPreviewSurface
}
