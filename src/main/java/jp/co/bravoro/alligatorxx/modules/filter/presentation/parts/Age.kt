/*
 * Draws an age filter row and a dialog for choosing an age range. The row has a checkbox that
 * turns the age filter on or off, and a chip that shows the committed range from uiState.age.
 * Tapping the chip calls showAge. The dialog appears only while settingUiState.isAgeVisible is
 * true, so the caller controls when it is shown through showAge, hideAge and that flag. Inside the
 * dialog, a local float range starts from uiState.age, is edited by a RangeSlider and four step
 * buttons, and is sent out only through setAge when OK is pressed.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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

/**
 * Holds no state of its own. Every toggle, open, close and commit is forwarded through the
 * lambdas, and what is drawn comes only from uiState and settingUiState.
 */
@Composable
fun Age(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsAgeEnabled: (Boolean) -> Unit,
    showAge: () -> Unit,
    hideAge: () -> Unit,
    setAge: (first: Int, last: Int) -> Unit
) {
    // Tapping anywhere in the row flips the flag by negating the current uiState.isAgeEnabled. The
    // new value therefore always comes from the caller's state, not from a local copy.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { setIsAgeEnabled(!uiState.isAgeEnabled) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top,
        ) {
            // onCheckedChange ignores the value it receives and negates uiState.isAgeEnabled, the
            // same way the row click does. The box is disabled whenever the filter as a whole is
            // off.
            Checkbox(
                checked = uiState.isAgeEnabled,
                onCheckedChange = { setIsAgeEnabled(!uiState.isAgeEnabled) },
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled,
            )
            Text(stringResource(R.string.filter_setting_age_label), modifier = Modifier.align(Alignment.CenterVertically))
        }


        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(vertical = 8.dp),
        ) {
            Box(modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.LightGray.copy(alpha = 0.32f))
                .clickable(onClick = showAge)
            , contentAlignment = Alignment.TopStart) {
                // Shows uiState.age, which is the committed range. Changes still being made in the
                // dialog do not appear here until setAge updates the state.
                Text(stringResource(R.string.filter_reference_age, uiState.age.first, uiState.age.last), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
    }


    // When the flag goes false, AgeSetting leaves composition and its remembered draft is lost.
    // Reopening the dialog starts again from uiState.age.
    if (settingUiState.isAgeVisible) {
        AgeSetting(
            uiState,
            hideAge,
            setAge
        )
    }
}

/**
 * Edits a private copy of the range and calls setAge only from OK. Cancel and dismissal both call
 * hideAge and leave uiState.age unchanged.
 */
@Composable
fun AgeSetting(uiState: FilterUiState, hideAge: () -> Unit, setAge: (Int, Int) -> Unit) {
    Dialog(onDismissRequest = hideAge) {
        Card(modifier = Modifier.background(Color.Transparent), shape = RoundedCornerShape(16.dp)) {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier
                    .fillMaxWidth()
                    .height(16.dp))
                // remember has no keys, so the draft is taken from uiState.age once each time the
                // dialog enters composition. Later changes to uiState.age while the dialog is open
                // do not reset it. The values are floats because RangeSlider works with a float
                // range.
                var ageRange by remember { mutableStateOf(uiState.age.first.toFloat()..uiState.age.last.toFloat()) }

                // Both ends are cut to whole numbers for display. The slider has no steps set, so
                // a dragged value such as 25.7 is shown as 25.
                Text(
                    "${ageRange.start.toInt()} ~ ${ageRange.endInclusive.toInt()} ${stringResource(R.string.filter_setting_age_unit)}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp), textAlign = TextAlign.Center
                )
                // Dragging gives continuous values between 18 and 120. onValueChangeFinished is
                // empty, so each change only updates the local draft.
                RangeSlider(
                    value = ageRange, onValueChange = { ageRange = it },
                    modifier = Modifier.padding(horizontal = 32.dp),
                    valueRange = 18f..120f,
                    onValueChangeFinished = {})

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Lowers the start only while its whole-number part is above 18. For
                        // example, 19.0 becomes 18.0, but 18.6 truncates to 18 and stays as it is.
                        TextButton(onClick = {
                            if (18 < ageRange.start.toInt()) {
                                ageRange = (ageRange.start - 1)..ageRange.endInclusive
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Filled.Remove,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                        // The start can reach the end but not pass it, e.g. 30..40 becomes 31..40,
                        // but 40..40 stays unchanged.
                        TextButton(onClick = {
                            if (ageRange.start + 1 <= ageRange.endInclusive) {
                                ageRange = (ageRange.start + 1)..ageRange.endInclusive
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The end can reach the start but is not lowered below it, so at 40..40
                        // the end cannot drop to 39.
                        TextButton(onClick = {
                            if (ageRange.start <= ageRange.endInclusive - 1) {
                                ageRange = ageRange.start..(ageRange.endInclusive - 1)
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Filled.Remove,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                        // Raises the end only while its whole-number part is below 120. For
                        // example, 119.0 becomes 120.0, and after that the button has no effect.
                        TextButton(onClick = {
                            if (ageRange.endInclusive.toInt() < 120) {
                                ageRange = ageRange.start..(ageRange.endInclusive + 1)
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Leaves the committed range as it was. The draft is dropped once hideAge
                    // causes the dialog to leave composition.
                    TextButton(onClick = hideAge) {
                        Text(stringResource(R.string.cancel))
                    }
                    // Cuts both ends to whole numbers before sending them, so 25.9..40.2 becomes
                    // setAge(25, 40). This button does not call hideAge, so whether the dialog
                    // closes depends on how setAge changes isAgeVisible.
                    TextButton(onClick = { setAge(ageRange.start.toInt(), ageRange.endInclusive.toInt()) }) {
                        Text(stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * The AppTheme block is empty, so this preview draws no Age content.
 */
@Preview
@Composable
private fun Age_Preview() {
    AppTheme {
    }
}

/**
 * Like the preview above, the AppTheme block is empty and AgeSetting is never called.
 */
@Preview
@Composable
private fun AgeSetting_Preview() {
    AppTheme {
    }
}
