/*
 * Supplies every Position enum entry, in declaration order, as a parameter for Compose previews.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.Position

class PositionPreviewParameter : PreviewParameterProvider<Position> {
    override val values = Position.entries.asSequence()
    override val count: Int get() = Position.entries.count()
}
