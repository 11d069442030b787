/*
 * Draws one full-width filter row with a checkbox and a label, and reports each toggle to the
 * caller. The composable keeps no state of its own. It reads isFootprintEnabled from the given
 * FilterUiState and passes the inverted value to setIsFootprintEnabled, so the box only changes
 * once the caller supplies a new uiState. The preview closes this loop with a local
 * MutableStateFlow.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Composable
fun Footprint(
    uiState: FilterUiState,
    setIsFootprintEnabled: (Boolean) -> Unit
) {
    // A tap anywhere on the row also toggles. For example, with isFootprintEnabled false, a tap
    // calls setIsFootprintEnabled(true).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                setIsFootprintEnabled(!uiState.isFootprintEnabled)
            }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The box is greyed out and inert while isFilterEnabled is false. Its handler ignores the
        // value Checkbox passes in and inverts the current state instead, which gives the same
        // result.
        Checkbox(
            checked = uiState.isFootprintEnabled,
            onCheckedChange = {
                setIsFootprintEnabled(!uiState.isFootprintEnabled)
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = uiState.isFilterEnabled
        )
        // Weight 1f gives the label all the width left after the checkbox.
        Text(
            text = stringResource(R.string.filter_setting_not_foot_print_label),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        )
    }
}

@Composable
private fun Footprint_Preview() {
    AppTheme {
        // remember keeps one flow across recompositions, so earlier updates are not replaced by a
        // fresh default state.
        val vmState = remember { MutableStateFlow(FilterUiState()) }
        val uiState by vmState.collectAsStateWithLifecycle()
        // copy changes only isFootprintEnabled and carries every other field over unchanged.
        Footprint(uiState, setIsFootprintEnabled = {
            vmState.update { state ->
                state.copy(isFootprintEnabled = it)
            }
        })
    }
}
