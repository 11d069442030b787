/*
 * Renders a filter row with a checkbox that turns date filtering on or off and a rounded chip
 * showing the applied date option, plus a dialog for picking a new option. The composables hold no
 * state of their own. Every change goes out through the callbacks and comes back as new uiState or
 * settingUiState. The chip and row read the applied choice from uiState, while the dialog reads
 * the pending choice from settingUiState. The dialog is shown only while settingUiState says it is
 * visible. Picking an entry calls toggleFilterDate, Cancel or dismissal calls hideFilterDate, and
 * the decide button calls setFilterDate.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun FilterDate(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsFilterDateEnabled: (Boolean) -> Unit,
    showFilterDate: () -> Unit,
    hideFilterDate: () -> Unit,
    setFilterDate: () -> Unit,
    toggleFilterDate: (FilterDate) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Negates the value currently held in uiState, so the callback receives the new
                // desired state rather than a toggle request.
                setIsFilterDateEnabled(!uiState.isFilterDateEnabled)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this inner row all leftover width, which pushes the date chip to the
        // end of the outer row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        ) {
            // onCheckedChange ignores the Boolean Compose passes in and negates uiState instead,
            // so row taps and checkbox taps go through the same path; the checkbox is disabled
            // whenever uiState.isFilterEnabled is false.
            Checkbox(
                checked = uiState.isFilterDateEnabled,
                onCheckedChange = {
                    setIsFilterDateEnabled(!uiState.isFilterDateEnabled)
                },
                enabled = uiState.isFilterEnabled,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Text(
                text = stringResource(id = R.string.filter_setting_enable_sort_label),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Modifier order matters here: clip comes before background so the gray fill gets
            // rounded corners, and before clickable so the press ripple is clipped to the same
            // shape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray.copy(alpha = 0.32f))
                    .clickable(
                        onClick = showFilterDate
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Shows the applied uiState.filterDate, not the pending one in settingUiState, so
                // the chip does not change until the caller commits a choice.
                Text(
                    text = stringResource(id = uiState.filterDate.stringId),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
    }
    // The dialog exists only while this flag is true; closing it means the caller clears the flag
    // and the dialog leaves composition.
    if (settingUiState.isFilterDateVisible) {
        FilterDateSetting(
            settingUiState = settingUiState,
            hideFilterDate = hideFilterDate,
            setFilterDate = setFilterDate,
            toggleFilterDate = toggleFilterDate,
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun FilterDate_Preview(@PreviewParameter(PreviewFilterDateProvider::class) filterDate: FilterDate) {
    AppTheme {
        Surface {
            FilterDate(
                uiState = FilterUiState(
                    filterDate = filterDate
                ),
                settingUiState = SettingUiState(),
                setIsFilterDateEnabled = {},
                showFilterDate = {},
                hideFilterDate = {},
                setFilterDate = {},
                toggleFilterDate = {}
            )
        }
    }
}

@Composable
fun FilterDateSetting(
    settingUiState: SettingUiState,
    hideFilterDate: () -> Unit,
    setFilterDate: () -> Unit,
    toggleFilterDate: (FilterDate) -> Unit,
) {
    // Passing hideFilterDate as onDismissRequest makes a back press or an outside tap behave the
    // same as Cancel.
    Dialog(onDismissRequest = hideFilterDate) {
        Card(
            modifier = Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(16.dp)
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp))
            Column() {
                // One radio row is built for each enum entry, in declaration order. The checked
                // row is derived on each composition from settingUiState.filterDate, so the shown
                // selection moves only after toggleFilterDate leads the caller to supply new
                // state.
                FilterDate.entries.forEach { date ->
                    var isChecked = date == settingUiState.filterDate
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isChecked,
                            onClick = {
                                isChecked = true
                                toggleFilterDate(date)
                            },
                            role = Role.RadioButton
                        ),
                        verticalAlignment = Alignment.CenterVertically) {
                        // onClick is null so the button does not take taps itself; the row's
                        // selectable handles the click and exposes the radio-button role, giving
                        // one touch target per option.
                        RadioButton(
                            selected = isChecked,
                            onClick = null,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = stringResource(id = date.stringId))
                    }
                }
                // Aligns the button pair to the end edge of the column.
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = hideFilterDate,
                        content = {
                            Text(text = stringResource(id = R.string.btn_cancel_label))
                        }
                    )
                    // setFilterDate takes no argument, so the caller must commit the pending
                    // choice it already holds in settingUiState.
                    TextButton(
                        onClick = setFilterDate,
                        content = {
                            Text(text = stringResource(id = R.string.btn_decide_label))
                        }
                    )
                }
            }
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun FilterDateSetting_Preview(@PreviewParameter(PreviewFilterDateProvider::class) filterDate: FilterDate) {
    AppTheme {
        Surface() {
            // Seeding SettingUiState with the provider's value makes each preview show a different
            // option selected.
            FilterDateSetting(
                settingUiState = SettingUiState(filterDate = filterDate),
                hideFilterDate = {},
                setFilterDate = {},
                toggleFilterDate = {}
            )
        }
    }
}
