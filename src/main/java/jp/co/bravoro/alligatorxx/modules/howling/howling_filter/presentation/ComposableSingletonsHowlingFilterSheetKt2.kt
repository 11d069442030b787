package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.runtime.Composable

/**
 * Passes an empty trailing lambda to HowlingFilterSheetContent.
 */
internal val ComposableSingletonsHowlingFilterSheetKt2: @Composable () -> Unit = {
    HowlingFilterSheetContent {}
}
