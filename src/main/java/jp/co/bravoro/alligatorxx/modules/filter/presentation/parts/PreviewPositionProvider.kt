/*
 * Supplies preview tooling with one value: a list of all Position constants, in declaration order.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import jp.co.bravoro.alligatorxx.modules.profile.data.Position

import kotlin.sequences.Sequence

class PreviewPositionProvider : PreviewParameterProvider<List<Position>> {
    /**
     * The sequence holds exactly one element, so a single preview is produced.
     */
    override val values : Sequence<List<Position>>
        get() = sequenceOf(
            Position.entries.toList()
        )
}
