/*
 * Feeds FilterDate values to Compose preview tooling, so a preview using this provider renders
 * once for each value.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate

import kotlin.sequences.Sequence

class PreviewFilterDateProvider : PreviewParameterProvider<FilterDate> {
    /**
     * The getter lists the three constants in a fixed order.
     */
    override val values : Sequence<FilterDate>
        get() = sequenceOf(
            FilterDate.UNSELECTED,
            FilterDate.LOGIN_DATE,
            FilterDate.REGISTER_DATE
        )
}
