/*
 * Feeds Compose previews of the filter screen with both unit systems, imperial first, so each
 * preview renders once per system.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

class PreviewFilterUnitSystemProvider : PreviewParameterProvider<UnitSystem> {
    override val values = sequenceOf(UnitSystem.IMPERIAL, UnitSystem.METRIC)
}
