/*
 * Feeds Compose previews both completed states, true then false.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class CompletedPreviewParameter : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(true, false)
    /**
     * Derived from values, so it is 2.
     */
    override val count = values.count()
}
