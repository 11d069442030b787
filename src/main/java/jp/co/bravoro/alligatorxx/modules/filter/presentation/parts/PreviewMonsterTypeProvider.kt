/*
 * Gives Compose previews a single parameter holding every Monster constant, so one preview shows
 * the full list.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import jp.co.bravoro.alligatorxx.modules.profile.data.Monster

import kotlin.sequences.Sequence

class PreviewMonsterTypeProvider : PreviewParameterProvider<List<Monster>> {
    /**
     * Monster.entries keeps declaration order, and toList copies it into a List.
     */
    override val values : Sequence<List<Monster>>
        get() = sequenceOf(
            Monster.entries.toList()
        )
}
