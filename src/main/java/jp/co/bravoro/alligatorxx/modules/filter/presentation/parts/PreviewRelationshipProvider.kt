/*
 * Provides one preview parameter, a list of every Relationship constant, so a preview can show all
 * choices at once.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

import kotlin.sequences.Sequence

class PreviewRelationshipProvider : PreviewParameterProvider<List<Relationship>> {
    /**
     * With one list in the sequence, tooling renders one preview.
     */
    override val values : Sequence<List<Relationship>>
        get() = sequenceOf(
            Relationship.entries.toList()
        )
}
