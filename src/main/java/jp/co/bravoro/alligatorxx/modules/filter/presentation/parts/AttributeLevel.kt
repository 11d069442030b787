/*
 * Renders the attribute level filter row and, on request, a dialog for editing its level range.
 * AttributeLevel shows a checkbox and a chip with the current bounds from FilterUiState. Tapping
 * the chip calls showAttributeLevel, and the dialog appears only while
 * SettingUiState.isAttributeLevelVisible is true. AttributeLevelSetting keeps a local float range
 * that the slider and four step buttons edit. Only OK passes that range, truncated to whole
 * levels, to setAttributeLevel; Cancel and dismissal call hideAttributeLevel without sending it.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun AttributeLevel(
	uiState: FilterUiState,
	settingUiState: SettingUiState,
	setIsAttributeLevelEnabled: (Boolean) -> Unit,
	showAttributeLevel: () -> Unit,
	hideAttributeLevel: () -> Unit,
	setAttributeLevel: (Int, Int) -> Unit,
) {
	
	// The whole row toggles the enabled flag, so tapping the label works like tapping the
	// checkbox. Both pass the negation of the current uiState value, not the checkbox's own
	// argument.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clickable {
				setIsAttributeLevelEnabled(!uiState.isAttributeLevelEnabled)
			},
		verticalAlignment = Alignment.CenterVertically
	) {
		Row(
			modifier = Modifier.weight(1f),
			verticalAlignment = Alignment.Top
		) {
			// enabled follows isFilterEnabled, so the box is drawn disabled while the overall
			// filter is off.
			Checkbox(
				checked = uiState.isAttributeLevelEnabled,
				onCheckedChange = {
					setIsAttributeLevelEnabled(!uiState.isAttributeLevelEnabled)
				},
				modifier = Modifier.align(Alignment.CenterVertically),
				enabled = uiState.isFilterEnabled,
			)
			Text(
				text = stringResource(R.string.filter_setting_level_search_label),
				modifier = Modifier.align(Alignment.CenterVertically),
			)
		}
		Row(
			modifier = Modifier.padding(vertical = 8.dp),
			verticalAlignment = Alignment.Top
		) {
			Box(
				modifier = Modifier
					.clip(RoundedCornerShape(8.dp))
					.background(
						color = Color.LightGray.copy(alpha = 0.32f)
					)
					.clickable {
						showAttributeLevel()
					}
			) {
				// The chip shows the first and last values of attributeLevel as the two format
				// arguments of the string resource.
				Text(
					text = stringResource(
						R.string.filter_reference_level_search,
						uiState.attributeLevel.first,
						uiState.attributeLevel.last
					),
					modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
				)
			}
		}
	}
	
	// This check opens and closes the dialog. Hiding it removes AttributeLevelSetting from
	// composition and drops its local range.
	if (settingUiState.isAttributeLevelVisible) {
		AttributeLevelSetting(
			uiState = uiState,
			hideAttributeLevel = hideAttributeLevel,
			setAttributeLevel = setAttributeLevel
		)
	}
}

@Composable
fun AttributeLevelSetting(
	uiState: FilterUiState,
	hideAttributeLevel: () -> Unit,
	setAttributeLevel: (Int, Int) -> Unit,
) {
	
	Dialog(
		onDismissRequest = hideAttributeLevel
	) {
		Card(
			modifier = Modifier.background(
				color = Color.Transparent
			),
			shape = RoundedCornerShape(16.dp)
		) {
			Column(
				modifier = Modifier.padding(8.dp)
			) {
				Spacer(modifier = Modifier
					.fillMaxWidth()
					.height(16.dp)
				)
				// The range is seeded from uiState only when the dialog content first composes.
				// Each opening starts from the saved range, and later uiState changes are not
				// picked up while the dialog is open.
				var attributeLevelRange by remember {
					mutableStateOf(uiState.attributeLevel.first.toFloat()..uiState.attributeLevel.last.toFloat())
				}
				Text(
					text = stringResource(R.string.level_label) + " " + attributeLevelRange.start.toInt() + " ~ " + attributeLevelRange.endInclusive.toInt(),
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 16.dp),
					textAlign = TextAlign.Center
				)
				// The slider is bounded to 0..99 with no steps, so drags give fractional values.
				// These are kept as they are and only truncated when shown or saved.
				RangeSlider(
					value = attributeLevelRange,
					onValueChange = { range -> attributeLevelRange = range },
					modifier = Modifier.padding(horizontal = 32.dp),
					valueRange = 0f..99f,
					steps = 0,
					onValueChangeFinished = {},
				)
				// Bounds are compared as whole levels, since the slider yields fractional values
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.Top
				) {
					Row(
						verticalAlignment = Alignment.Top
					) {
						// A start of 3.6 truncates to 3, passes the check and becomes 2.6, shown
						// as 2. A start of 0.4 truncates to 0 and is left unchanged.
						TextButton(
							onClick = {
								if (attributeLevelRange.start.toInt() > 0) {
									attributeLevelRange = (attributeLevelRange.start - 1)..attributeLevelRange.endInclusive
								}
							}
						) { Text(text = "-") }
						// The start moves up only while the whole start is below the whole end.
						// For 5.0..5.9 both truncate to 5, so the press is ignored.
						TextButton(
							onClick = {
								if (attributeLevelRange.start.toInt() < attributeLevelRange.endInclusive.toInt()) {
									attributeLevelRange = (attributeLevelRange.start + 1)..attributeLevelRange.endInclusive
								}
							}
						) { Text(text = "+") }
					}
					Row(
						verticalAlignment = Alignment.Top
					) {
						// This uses the same whole-level check as the start increment, so it stops
						// once both bounds truncate to the same level.
						TextButton(
							onClick = {
								if (attributeLevelRange.start.toInt() < attributeLevelRange.endInclusive.toInt()) {
									attributeLevelRange = attributeLevelRange.start..(attributeLevelRange.endInclusive - 1)
								}
							}
						) { Text(text = "-") }
						// The end moves up only while the whole end is below 99, the slider's
						// upper bound.
						TextButton(
							onClick = {
								if (attributeLevelRange.endInclusive.toInt() < 99) {
									attributeLevelRange = attributeLevelRange.start..(attributeLevelRange.endInclusive + 1)
								}
							}
						) { Text(text = "+") }
					}
				}
				Row(
					modifier = Modifier
						.align(Alignment.End)
						.padding(8.dp),
					verticalAlignment = Alignment.Top
				) {
					TextButton(
						onClick = hideAttributeLevel
					) { Text(text = stringResource(android.R.string.cancel)) }
					// Both bounds are truncated toward zero, so 2.6..47.9 becomes (2, 47). This
					// button does not call hideAttributeLevel itself.
					TextButton(
						onClick = {
							setAttributeLevel(
								attributeLevelRange.start.toInt(),
								attributeLevelRange.endInclusive.toInt()
							)
						}
					) { Text(text = stringResource(android.R.string.ok)) }
				}
			}
		}
	}
}

@Preview()
@Composable
private fun AttributeLevel_Preview() {
	AppTheme {
	}
}

@Preview()
@Composable
private fun AttributeLevelSetting_Preview() {
	AppTheme {
	}
}
