/*
 * Feeds every HowlingType entry to Compose previews, one preview per entry.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

class HowlingTypeProvider : PreviewParameterProvider<HowlingType> {
    override val values = HowlingType.entries.asSequence()
    /**
     * Matches the number of entries the sequence yields.
     */
    override val count = HowlingType.entries.size
}
