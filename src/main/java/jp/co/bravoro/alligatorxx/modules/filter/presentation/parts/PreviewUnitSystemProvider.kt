/*
 * Supplies both UnitSystem values to Compose preview tooling, so a preview using this provider
 * renders twice.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

import kotlin.sequences.Sequence

class PreviewUnitSystemProvider : PreviewParameterProvider<UnitSystem>{
    /**
     * IMPERIAL is listed before METRIC, which sets the order of the rendered previews.
     */
    override val values : Sequence<UnitSystem>
        get() = sequenceOf(
            UnitSystem.IMPERIAL,
            UnitSystem.METRIC
        )
}
