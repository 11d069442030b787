/*
 * Renders the height row of the filter screen and the dialog used to edit its range. Height reads
 * the current range and unit system from FilterUiState and shows the bounds as a tappable label.
 * It reports toggles and taps only through the callbacks it is given. HeightSetting appears while
 * SettingUiState.isHeightVisible is true. It edits a local copy of the range with a slider and
 * step buttons, and hands the result back through setHeight only when OK is pressed. Both previews
 * render once per unit system from PreviewUnitSystemProvider.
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
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

/**
 * Draws the enable toggle and the current range label, and shows the editing dialog on top
 * whenever the setting state asks for it. It never changes state itself, so what a tap does
 * depends entirely on the callbacks.
 */
@Composable
fun Height(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsHeightEnabled: (Boolean) -> Unit,
    showHeight: () -> Unit,
    hideHeight: () -> Unit,
    setHeight: (min: Int, max: Int) -> Unit,
) {
    // Read during composition so ProfileHelper can resolve resources when formatting heights; it
    // cannot be fetched inside the click lambdas.
    val context = LocalContext.current
    // A tap anywhere on the row sends the inverse of the current flag. With isHeightEnabled false,
    // a tap calls setIsHeightEnabled(true).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { setIsHeightEnabled(uiState.isHeightEnabled.not()) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1F),
            verticalAlignment = Alignment.Top,
        ) {
            // The checkbox sends the same inverted flag as the row, but it is greyed out unless
            // uiState.isFilterEnabled is true.
            Checkbox(
                checked = uiState.isHeightEnabled,
                onCheckedChange = { setIsHeightEnabled(uiState.isHeightEnabled.not()) },
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled
            )
            Text(
                text = stringResource(id = R.string.filter_setting_height_label),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A unitSystem value of 0 picks the plain reference label, and any other value picks
            // the feet variant. Both templates take the two formatted bounds as arguments.
            val heightLabel = if (uiState.unitSystem.value == 0) {
                R.string.filter_reference_height
            } else {
                R.string.filter_reference_height_feet
            }

            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(color = Color.LightGray.copy(alpha = 0.32f))
                    .clickable { showHeight() },
                contentAlignment = Alignment.TopStart
            ) {
                // Both ends of uiState.height are formatted by ProfileHelper.getHeightString with
                // the same unit value, so the label follows the unit setting.
                Text(
                    text = stringResource(
                        heightLabel,
                        ProfileHelper.getHeightString(context, uiState.height.first, uiState.unitSystem.value),
                        ProfileHelper.getHeightString(context, uiState.height.last, uiState.unitSystem.value),
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }
    // Visibility lives in SettingUiState, not here. Closing the dialog relies on the hideHeight
    // callback changing that state.
    if (settingUiState.isHeightVisible) {
        HeightSetting(uiState, hideHeight, setHeight)
    }
}

/**
 * Lets the user pick a height range inside a dialog. Until OK is pressed, edits stay in
 * composable-local state. Dismissing it or pressing Cancel calls hideHeight, and the edited range
 * is never reported.
 */
@Composable
fun HeightSetting(
    uiState: FilterUiState,
    hideHeight: () -> Unit,
    setHeight: (min: Int, max: Int) -> Unit,
) {
    Dialog(onDismissRequest = hideHeight) {
        Card(
            modifier = Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp))
                // The range is seeded from uiState.height only when it first enters composition.
                // Later changes to uiState.height are not picked up while the dialog stays open.
                // Floats are used because RangeSlider works on a ClosedFloatingPointRange.
                var heightRange by remember {
                    mutableStateOf(uiState.height.first.toFloat()..uiState.height.last.toFloat())
                }
                val context = LocalContext.current
                // With METRIC the lower bound shows as the bare truncated number, so 165.8 shows
                // as "165". Other systems format it through ProfileHelper. The upper bound is
                // always formatted by ProfileHelper.
                val startText = if (uiState.unitSystem == UnitSystem.METRIC) {
                    "${heightRange.start.toInt()}"
                } else {
                    ProfileHelper.getHeightString(context, heightRange.start.toInt(), uiState.unitSystem.value)
                }
                Text(
                    text = "${startText} ~ ${ProfileHelper.getHeightString(context, heightRange.endInclusive.toInt(), uiState.unitSystem.value)}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center
                )
                // No steps are given, so dragging can leave fractional bounds such as 152.4. The
                // step buttons and OK later truncate these with toInt. Dragging is limited to
                // 140..250.
                RangeSlider(
                    value = heightRange,
                    onValueChange = { range -> heightRange = range },
                    modifier = Modifier.padding(horizontal = 32.dp),
                    valueRange = 140f..250f,
                    onValueChangeFinished = {}
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // The check uses the truncated start. So 141.0 drops to 140.0, but 140.6
                        // truncates to 140, fails the > 140 test and stays where it is.
                        TextButton(
                            onClick = {
                                if (heightRange.start.toInt() > 140) {
                                    heightRange = heightRange.start - 1..heightRange.endInclusive
                                }
                            },
                            content = { Text(text = stringResource(id = R.string.height_min_minus)) }
                        )
                        TextButton(
                            onClick = {
                                if (heightRange.start + 1 <= heightRange.endInclusive) {
                                    // The minimum can reach the maximum but not pass it, so
                                    // 170..170 cannot be raised.
                                    heightRange = heightRange.start + 1..heightRange.endInclusive
                                }
                            },
                            content = { Text(text = stringResource(id = R.string.height_min_plus)) }
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(
                            onClick = {
                                if (heightRange.start <= heightRange.endInclusive - 1) {
                                    // The maximum can reach the minimum but is not lowered below
                                    // it.
                                    heightRange =
                                        heightRange.start..heightRange.endInclusive - 1
                                }
                            },
                            content = { Text(text = stringResource(id = R.string.height_max_minus)) }
                        )
                        // The same truncation applies here. 249.0 becomes 250.0, while 250.0 fails
                        // the < 250 test and stays.
                        TextButton(
                            onClick = {
                                if (heightRange.endInclusive.toInt() < 250) {
                                    // Only the upper bound moves. The lower bound keeps whatever
                                    // value, fractional or not, the slider or buttons left it at.
                                    heightRange =
                                        heightRange.start..heightRange.endInclusive + 1
                                }
                            },
                            content = { Text(text = stringResource(id = R.string.height_max_plus)) }
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .align(alignment = Alignment.End)
                        .padding(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only calls hideHeight. The remembered range is thrown away along with the
                    // dialog.
                    TextButton(
                        onClick = hideHeight,
                        content = { Text(text = stringResource(id = R.string.common_cancel)) }
                    )
                    // Both bounds are truncated, so a range of 165.7..180.2 is reported as
                    // setHeight(165, 180). This button does not call hideHeight.
                    TextButton(
                        onClick = { setHeight(heightRange.start.toInt(), heightRange.endInclusive.toInt()) },
                        content = { Text(text = stringResource(id = R.string.common_ok)) }
                    )
                }
            }
        }
    }
}

/**
 * Renders the full height row once for each UnitSystem from PreviewUnitSystemProvider, with
 * default states and no-op callbacks.
 */
@Preview
@Composable
private fun Height_Preview(
    @PreviewParameter(provider = PreviewUnitSystemProvider::class) unitSystem: UnitSystem,
) {
    AppTheme {
        Surface {
            Height(
                FilterUiState(unitSystem = unitSystem),
                SettingUiState(),
                setIsHeightEnabled = {},
                showHeight = {},
                hideHeight = {},
                setHeight = { _, _ -> },
            )
        }
    }
}

/**
 * Renders the dialog directly, without Height or SettingUiState. It is seeded from a default
 * FilterUiState in each unit system.
 */
@Preview
@Composable
private fun HeightInput_Preview(
    @PreviewParameter(provider = PreviewUnitSystemProvider::class) unitSystem: UnitSystem,
) {
    AppTheme {
        Surface {
            HeightSetting(
                FilterUiState(unitSystem = unitSystem),
                hideHeight = {},
                setHeight = { _, _ -> },
            )
        }
    }
}
