/*
 * Preview that renders AgeSetting with a default FilterUiState and callbacks that do nothing when
 * triggered.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState

@Preview
@Composable
internal fun AgeSettingPreview() {
    AgeSetting(uiState = FilterUiState(), { }) { _, _ -> }
}
