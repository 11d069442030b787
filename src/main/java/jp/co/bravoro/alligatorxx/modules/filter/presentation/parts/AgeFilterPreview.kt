/*
 * Preview that renders Age using freshly constructed default FilterUiState and SettingUiState
 * objects.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState

@Preview
@Composable
internal fun AgeFilterPreview() {
    // Every callback passed here is a no-op, so interacting with the preview changes no state.
    Age(uiState = FilterUiState(), settingUiState = SettingUiState(), {}, {}, {}) { _, _ -> }
}
