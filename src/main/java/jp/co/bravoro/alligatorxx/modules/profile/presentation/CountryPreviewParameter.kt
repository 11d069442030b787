/*
 * Supplies every Country entry to Compose previews, so each country renders as its own preview;
 * count matches the number of values.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.Country

class CountryPreviewParameter : PreviewParameterProvider<Country> {
    override val values = Country.entries.asSequence()
    override val count = Country.entries.size
}
