/*
 * Supplies every Monster entry to parameterised previews, one preview per entry.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster

class MonsterPreviewParameter : PreviewParameterProvider<Monster> {
    override val values = Monster.entries.asSequence()

    /**
     * Matches the entry count so tooling renders them all.
     */
    override val count = Monster.entries.size
}
