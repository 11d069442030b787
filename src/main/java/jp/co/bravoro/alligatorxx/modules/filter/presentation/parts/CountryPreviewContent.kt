/*
 * Renders Country with a freshly constructed default FilterUiState and an empty lambda, giving
 * previews a sample with no live state.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState

@Composable
fun CountryPreviewContent() {
    Country(FilterUiState(), {})
}
