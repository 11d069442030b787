/*
 * Draws a full-width row that pairs a checkbox with the filter title to toggle isFilterEnabled in
 * FilterUiState. A tap on the row or on the checkbox sends the opposite of the current value to
 * setIsFilterEnabled. The check moves only when a new uiState arrives. Country enables its
 * checkbox from this same flag, so this toggle decides whether that checkbox is enabled.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Filter(
    uiState: FilterUiState,
    setIsFilterEnabled: (Boolean) -> Unit
) {
    val enabled = uiState.isFilterEnabled
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { setIsFilterEnabled(!uiState.isFilterEnabled) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox is enabled unconditionally, so unlike Country's checkbox it can always be
        // switched back on.
        Checkbox(
            checked = enabled,
            onCheckedChange = { setIsFilterEnabled(!uiState.isFilterEnabled) },
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = true
        )
        Text(
            text = stringResource(R.string.title_filter_reference),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        )
    }
}

@Preview
@Composable
private fun Filter_Preview() {
    AppTheme {
        // The preview uses default state and a no-op callback.
        Filter(
            uiState = FilterUiState(),
            setIsFilterEnabled = {}
        )
    }
}
