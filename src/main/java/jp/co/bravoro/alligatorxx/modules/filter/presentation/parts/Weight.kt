/*
 * Renders the weight part of the filter screen: a row that turns the weight filter on and off and
 * shows the current range, plus a dialog for editing that range. Weight holds no state of its own.
 * It reads FilterUiState and SettingUiState and reports every change through the callbacks it is
 * given. WeightSetting is composed only while settingUiState.isWeightVisible is true. The dialog
 * edits a local copy of the range with a slider and one-step buttons, and hands the range to
 * setWeight only when OK is pressed.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import java.util.Locale

@Composable
fun Weight(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsWeightEnabled: (Boolean) -> Unit,
    showWeight: () -> Unit,
    hideWeight: () -> Unit,
    setWeight: (Int, Int) -> Unit,
) {
    // The context is captured once so that getString can be called with format arguments inside
    // the box's text.
    val context = LocalContext.current

    // Tapping anywhere in the row flips isWeightEnabled by passing the negation of the current
    // uiState value. The result therefore depends on uiState being up to date when the tap
    // happens.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { setIsWeightEnabled(!uiState.isWeightEnabled) }),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // weight(1f) makes the checkbox and label take the remaining width, which pushes the range
        // box to the end of the row.
        Row(modifier = Modifier.weight(1f)) {
            // The checkbox sends the same negated value as the row does. Its enabled flag follows
            // isFilterEnabled.
            Checkbox(
                checked = uiState.isWeightEnabled, onCheckedChange = {
                    setIsWeightEnabled(!uiState.isWeightEnabled)
                }, modifier = Modifier.align(Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled
            )
            Text(
                text = stringResource(R.string.filter_setting_weight_label),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }

        Row (modifier = Modifier.padding(vertical = 8.dp)) {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(Color.LightGray.copy(alpha = 0.32f))
                    .clickable(onClick = { showWeight() }),
                contentAlignment = Alignment.TopStart,
            ) {
                // The format string is chosen by whether unitSystem.value is 0. Both ends of the
                // stored range are formatted by ProfileHelper.getWeightString with that same
                // value, so a range of 50..80 yields two strings from the same helper.
                Text(
                    text = context.getString(
                        if(uiState.unitSystem.value == 0) R.string.filter_reference_weight
                        else R.string.filter_reference_weight_pound,
                        ProfileHelper.getWeightString(context, uiState.weight.first, uiState.unitSystem.value),
                        ProfileHelper.getWeightString(context, uiState.weight.last, uiState.unitSystem.value)
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }

    // Weight never sets isWeightVisible itself. It only calls showWeight from the range box.
    if (settingUiState.isWeightVisible) {
        WeightSetting(uiState, hideWeight, setWeight)
    }
}

@Composable
fun WeightSetting(
    uiState: FilterUiState,
    hideWeight: () -> Unit,
    setWeight: (Int, Int) -> Unit,
) {
    // Dismissing the dialog from outside calls hideWeight, the same callback the Cancel button
    // uses.
    Dialog(onDismissRequest = hideWeight) {
        Card(
            modifier = Modifier
                .background(Color.Transparent),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier.padding(8.dp),
            ) {
                Spacer(Modifier
                    .fillMaxWidth()
                    .height(16.dp))
                // remember has no keys, so the local range is seeded once when the dialog enters
                // composition. Later changes to uiState.weight while the dialog is open do not
                // reset it. Once the dialog leaves composition the state is dropped, and the next
                // opening seeds it again from uiState.weight.
                val weight = remember {
                    mutableStateOf(uiState.weight.first.toFloat()..uiState.weight.last.toFloat())
                }
                // The two ends are formatted differently. For METRIC the start is the truncated
                // float. Otherwise the start is multiplied by 2.20462262 and shown with one
                // decimal in the default locale, so 60.0 shows as 132.3. The end always goes
                // through ProfileHelper.getWeightString as a truncated int.
                Text(
                    text = "${if(uiState.unitSystem == UnitSystem.METRIC) weight.value.start.toInt()
                    else String.format(Locale.getDefault(), "%.1f", weight.value.start.toDouble() * 2.20462262)} ~ ${
                        ProfileHelper.getWeightString(
                            LocalContext.current,
                            weight.value.endInclusive.toInt(),
                            uiState.unitSystem.value
                        )
                    }",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                )
                // Dragging changes only the local range and keeps it inside 30..250. Values can be
                // fractional, and the buttons below keep the fraction: a start of 45.6 becomes
                // 44.6.
                RangeSlider(
                    value = weight.value,
                    onValueChange = { weight.value = it },
                    modifier = Modifier.padding(horizontal = 32.dp),
                    valueRange = 30f..250f,
                    onValueChangeFinished = {},
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // This pair moves only the start, one unit at a time.
                    Row {
                        TextButton(onClick = {
                            if (30 < weight.value.start.toInt()) {
                                weight.value =
                                    (weight.value.start - 1)..weight.value.endInclusive
                            }
                        }) {
                            Text(text = "-1", color = MaterialTheme.colorScheme.onSurface)
                        }
                        // The start can reach the end but not pass it.
                        TextButton(onClick = {
                            if (weight.value.start + 1
                                <= weight.value.endInclusive
                            ) {
                                weight.value =
                                    (weight.value.start + 1)..weight.value.endInclusive
                            }
                        }) {
                            Text(text = "+1", color = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                    // This pair moves only the end, one unit at a time.
                    Row {
                        // The end can reach the start but is not lowered below it.
                        TextButton(onClick = {
                            if (weight.value.start
                                <= weight.value.endInclusive - 1
                            ) {
                                weight.value =
                                    weight.value.start..(weight.value.endInclusive - 1)
                            }
                        }) {
                            Text(text = "-1", color = MaterialTheme.colorScheme.onSurface)
                        }
                        TextButton(onClick = {
                            if (weight.value.endInclusive.toInt() < 250) {
                                weight.value =
                                    weight.value.start..(weight.value.endInclusive + 1)
                            }
                        }) {
                            Text(text = "+1", color = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                }
                Row(modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp)) {
                    // Cancel only calls hideWeight. The local range is discarded along with the
                    // dialog.
                    TextButton(
                        onClick = hideWeight
                    ) {
                        Text(text = stringResource(R.string.cancel), color = MaterialTheme.colorScheme.onSurface)
                    }
                    // remember keyed on setWeight keeps the same lambda across recompositions.
                    // Because the lambda reads weight.value at click time, the latest range is
                    // still sent. Both ends are truncated, so 45.9..80.2 is sent as 45 and 80. OK
                    // does not call hideWeight here.
                    TextButton(onClick = remember(setWeight) {
                        {
                            setWeight(
                                weight.value.start.toInt(),
                                weight.value.endInclusive.toInt()
                            )
                        }
                    }) {
                        Text(text = stringResource(R.string.ok), color = MaterialTheme.colorScheme.onSurface)
                    }
                }
            }
        }
    }
}

/**
 * Renders the row with a default FilterUiState and SettingUiState for each unit system that
 * PreviewWeightUnitSystemProvider supplies.
 */
@Preview(showBackground = true)
@Composable
private fun Weight_Preview(
    @PreviewParameter(PreviewWeightUnitSystemProvider::class) unitSystem: UnitSystem
) {
    AppTheme {
        Surface {
            Weight(
                uiState = FilterUiState(unitSystem = unitSystem),
                settingUiState = SettingUiState(),
                setIsWeightEnabled = {},
                showWeight = {},
                hideWeight = {},
                setWeight = { _, _ -> },
            )
        }
    }
}

/**
 * Renders the dialog alone for each supplied unit system. It starts from the default FilterUiState
 * weight range.
 */
@Preview(showBackground = true)
@Composable
private fun WeightInput_Preview(
    @PreviewParameter(PreviewWeightUnitSystemProvider::class) unitSystem: UnitSystem
) {
    AppTheme {
        Surface {
            WeightSetting(
                uiState = FilterUiState(unitSystem = unitSystem),
                hideWeight = {},
                setWeight = { _, _ -> },
            )
        }
    }
}
