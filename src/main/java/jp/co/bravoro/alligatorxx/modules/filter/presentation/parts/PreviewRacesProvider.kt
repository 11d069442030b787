/*
 * Hands Compose previews one list that contains every Race constant in declaration order.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import jp.co.bravoro.alligatorxx.modules.profile.data.Race

import kotlin.sequences.Sequence

class PreviewRacesProvider : PreviewParameterProvider<List<Race>> {
    /**
     * The single-element sequence yields one preview render.
     */
    override val values : Sequence<List<Race>>
        get() = sequenceOf(
            Race.entries.toList()
        )
}
