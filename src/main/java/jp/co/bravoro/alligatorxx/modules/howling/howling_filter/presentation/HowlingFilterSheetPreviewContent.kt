/*
 * Shows the sheet content with a do-nothing callback, for previews.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.runtime.Composable

internal val HowlingFilterSheetPreviewContent: @Composable () -> Unit = {
    HowlingFilterSheetContent {}
}
