/*
 * Feeds Compose previews both edit states, true then false, so each preview renders twice.
 */
package jp.co.bravoro.alligatorxx.modules.footprint

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewIsEditEnabledProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = sequenceOf(
            true,
            false,
        )
}
