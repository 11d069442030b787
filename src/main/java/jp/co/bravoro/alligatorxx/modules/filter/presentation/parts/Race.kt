/*
 * Draws one filter row for races: a checkbox that switches the race filter on or off, and a
 * tappable summary box that lists the chosen races and asks the caller to open a picker dialog.
 * All state belongs to the caller. The row reads the applied filter from FilterUiState, and the
 * dialog reads its draft selection and visibility from SettingUiState. Each click is reported
 * through a callback, so nothing changes on screen until the caller updates those states. In the
 * dialog, each tap calls toggleRaces, OK calls setRaces, and Cancel or dismissal calls hideRace.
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
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The summary shows uiState.races, which is the applied selection, while the dialog shows
 * settingUiState.races, which is the draft, so the two lists can differ while the dialog is open.
 */
@Composable
fun Race(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsRaceEnabled: (Boolean) -> Unit,
    showRace: () -> Unit,
    hideRace: () -> Unit,
    setRaces: () -> Unit,
    toggleRaces: (Race) -> Unit,
) {
    // The Context is captured here because the joinToString transform below is not a composable
    // lambda, so stringResource cannot be called inside it.
    val context = LocalContext.current

    // A click anywhere on the row flips isRaceEnabled, which is the same action as the checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { setIsRaceEnabled(!uiState.isRaceEnabled) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the checkbox and label take up the free width, which pushes the summary
        // box to the end of the row.
        Row(
            modifier = Modifier.weight(1f),
        ) {
            val raceEnabled = uiState.isRaceEnabled
            val filterEnabled = uiState.isFilterEnabled
            // The checkbox is disabled when the overall filter is off. Its callback ignores the
            // value it is given and sends the negation of the current state instead.
            Checkbox(
                checked = raceEnabled,
                onCheckedChange = { setIsRaceEnabled(!uiState.isRaceEnabled) },
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = filterEnabled,
            )
            Text(
                text = stringResource(R.string.filter_setting_race_label),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray.copy(alpha = 0.32f))
                    .clickable { showRace() },
            ) {
                // For example, two selected races give their two labels joined by a newline, one
                // per line, and an empty list shows the "unselected" string.
                val text = if (uiState.races.isNotEmpty()) {
                    uiState.races.joinToString(separator = "\n") { race -> context.getString(race.stringId) }
                } else stringResource(R.string.unselected)
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    // The dialog is composed only while isRaceVisible is true, and this composable never changes
    // that flag itself.
    if (settingUiState.isRaceVisible) {
        RaceSetting(
            settingUiState = settingUiState,
            hideRace = hideRace,
            setRaces = setRaces,
            toggleRaces = toggleRaces,
        )
    }
}

@Composable
fun RaceSetting(
    settingUiState: SettingUiState,
    hideRace: () -> Unit,
    setRaces: () -> Unit,
    toggleRaces: (Race) -> Unit,
) {
    // Tapping outside the dialog or pressing back calls hideRace, which is the same as Cancel.
    Dialog(
        onDismissRequest = hideRace,
    ) {
        Card(
            modifier = Modifier
                .background(Color.Transparent),
            shape = RoundedCornerShape(16.dp),
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp))
            Column {
                // Every Race entry gets a row, in declaration order, and a row is checked when
                // settingUiState.races contains that entry.
                Race.entries.forEach { race ->
                    var isChecked = settingUiState.races.contains(race)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isChecked,
                                role = Role.Checkbox,
                                onValueChange = {
                                    isChecked = it
                                    toggleRaces(race)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onCheckedChange is null, so clicks go to the row's toggleable. The whole
                        // row then acts as one checkbox target for touch and accessibility.
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = null,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = stringResource(race.stringId))
                    }
                }
                Row(
                    modifier = Modifier.align(Alignment.End).padding(8.dp)
                ) {
                    TextButton(
                        onClick = hideRace,
                    ) { Text(text = stringResource(R.string.cancel)) }
                    // setRaces takes no argument, so the caller must commit its own draft from
                    // settingUiState.
                    TextButton(
                        onClick = setRaces,
                    ) { Text(text = stringResource(R.string.ok)) }
                }
            }
        }
    }
}

/**
 * Preview takes its race lists from PreviewRacesProvider and leaves every other state field at its
 * default.
 */
@Preview
@Composable
private fun Race_Preview(
    @PreviewParameter(PreviewRacesProvider::class) races: List<Race>
) {
    AppTheme {
        Surface(
            modifier = Modifier
        ) {
            Race(
                uiState = FilterUiState(
                    races = races,
                ),
                settingUiState = SettingUiState(),
                setIsRaceEnabled = {},
                showRace = {},
                hideRace = {},
                setRaces = {},
                toggleRaces = {},
            )
        }
    }
}

/**
 * With a default SettingUiState, the preview shows the dialog without any need to set
 * isRaceVisible.
 */
@Preview
@Composable
private fun RaceSetting_Preview() {
    AppTheme {
        RaceSetting(
            settingUiState = SettingUiState(),
            hideRace = {},
            setRaces = {},
            toggleRaces = {}
        )
    }
}
