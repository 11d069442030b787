/*
 * Draws a full-width row that pairs a checkbox with the country label to toggle isCountryEnabled
 * in FilterUiState. A tap on the row or on the checkbox passes the opposite of the current value
 * to setIsCountryEnabled. The check only moves once the caller supplies a new uiState. The
 * checkbox is disabled while isFilterEnabled is false.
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
fun Country(
    uiState: FilterUiState,
    setIsCountryEnabled: (Boolean) -> Unit
) {
    val enabled = uiState.isCountryEnabled
    val filterEnable = uiState.isFilterEnabled
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { setIsCountryEnabled(!uiState.isCountryEnabled) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The handler ignores the Boolean the checkbox supplies and negates the state itself, so
        // false sends true.
        Checkbox(
            checked = enabled,
            onCheckedChange = { setIsCountryEnabled(!uiState.isCountryEnabled) },
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = filterEnable
        )
        // The weighted label takes all the width beside the checkbox, leaving SpaceBetween nothing
        // to spread.
        Text(
            text = stringResource(R.string.filter_setting_country_label),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        )
    }
}

@Preview
@Composable
private fun Country_Preview() {
    AppTheme {
        // The preview uses default state and a no-op callback, so taps do nothing.
        Country(
            uiState = FilterUiState(),
            setIsCountryEnabled = {}
        )
    }
}
