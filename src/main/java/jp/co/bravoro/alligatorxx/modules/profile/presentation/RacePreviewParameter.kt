/*
 * Supplies every Race enum entry, in declaration order, as a parameter for Compose previews.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.Race

class RacePreviewParameter : PreviewParameterProvider<Race> {
    override val values = Race.entries.asSequence()
    override val count: Int get() = Race.entries.count()
}
