/*
 * Supplies every HowlingType entry, in declaration order, to Compose previews so that one preview
 * renders per type.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

class HowlingTypeProvider : PreviewParameterProvider<HowlingType> {
    override val values: Sequence<HowlingType> = HowlingType.entries.asSequence()
    override val count: Int = HowlingType.entries.size
}
