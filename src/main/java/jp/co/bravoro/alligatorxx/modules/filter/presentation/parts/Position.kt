/*
 * Renders the position filter row and its selection dialog with Jetpack Compose. The row shows a
 * checkbox bound to uiState.isPositionEnabled and a box that lists the applied positions. Tapping
 * the box calls showPosition, and the dialog is composed only while
 * settingUiState.isPositionVisible is true. In the dialog, each Position entry is checked against
 * settingUiState.positions. Toggles go to togglePositions, OK calls setPositions, and Cancel or
 * dismissal calls hidePosition. None of these composables keeps remembered state, so the screen
 * changes only when the caller updates both ui states through these callbacks.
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
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * ポジションのフィルター設定行を表示する
 */
@Composable
fun Position(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsPositionEnabled: (Boolean) -> Unit,
    showPosition: () -> Unit,
    hidePosition: () -> Unit,
    setPositions: () -> Unit,
    togglePositions: (Position) -> Unit,
) {
    // The context is taken here because the names are resolved inside joinToString's lambda below,
    // which is not a composable scope, so stringResource cannot be called there.
    val context = LocalContext.current

    Row(
        modifier = Modifier.fillMaxWidth().clickable{
            // The whole row is clickable and flips the flag by passing the negation of the current
            // uiState value.
            setIsPositionEnabled(!uiState.isPositionEnabled)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox ignores the value it is handed and negates uiState instead, so it
            // behaves exactly like a tap on the row. It is enabled only while isFilterEnabled is
            // true.
            Checkbox(
                checked = uiState.isPositionEnabled,
                modifier = Modifier.align(Alignment.CenterVertically),
                onCheckedChange = {
                    setIsPositionEnabled(!uiState.isPositionEnabled)
                },
                enabled = uiState.isFilterEnabled,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.filter_setting_position_type_label),
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The box has its own clickable, so a tap on it is consumed here and calls
            // showPosition instead of toggling the enclosing row.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray.copy(alpha = 0.32f))
                    .clickable{showPosition()},
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    text = if (uiState.positions.isNotEmpty()) {
                        // Each applied position goes on its own line, so two selected positions
                        // give a two-line label. An empty list shows the unselected text instead.
                        uiState.positions.joinToString("\n") {
                            context.getString(it.stringId)
                        }
                    } else {
                        stringResource(R.string.unselected)
                    }
                )
            }
        }
    }
    // When the flag becomes false, the dialog leaves composition entirely rather than being hidden
    // in place.
    if(settingUiState.isPositionVisible){
        PositionSetting(
            settingUiState = settingUiState,
            hidePosition = hidePosition,
            setPositions = setPositions,
            togglePositions = togglePositions,
        )
    }
}

@Composable
fun PositionSetting(
    settingUiState: SettingUiState,
    hidePosition: () -> Unit,
    setPositions: () -> Unit,
    togglePositions: (Position) -> Unit,
){
    // Dismissing from outside the card or with back calls the same hidePosition callback as the
    // Cancel button.
    Dialog(onDismissRequest = hidePosition) {
        Card(
            modifier = Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(16.dp),
        ) {
            Spacer(Modifier.fillMaxWidth().height(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Position.entries fixes the order of the rows. The checked value is recomputed
                // from settingUiState.positions on every recomposition, and the local isChecked is
                // not remembered, so the visible check follows only what the caller stores after
                // togglePositions.
                Position.entries.forEach { position ->
                    var isChecked = settingUiState.positions.contains(position)
                    Row (
                        modifier = Modifier.fillMaxWidth().toggleable(
                            value = isChecked,
                            onValueChange = { value ->
                                isChecked = value
                                togglePositions(position)
                            },
                            role = Role.Checkbox,
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ){
                        // With onCheckedChange set to null, the checkbox is display-only. The
                        // row's toggleable handles the tap and exposes checkbox semantics for
                        // accessibility.
                        Checkbox(
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 0.dp),
                            checked = isChecked,
                            onCheckedChange = null,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(position.stringId))
                    }
                }
                Row(
                    modifier = Modifier.align(Alignment.End).padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ){
                    TextButton(
                        onClick = hidePosition,
                    ){
                        Text(
                            stringResource(R.string.cancel),
                        )
                    }
                    // setPositions takes no arguments, so the caller applies whatever selection it
                    // already holds in its setting state. The dialog itself does not call
                    // hidePosition here.
                    TextButton(
                        onClick = { setPositions() },
                    ){
                        Text(
                            stringResource(R.string.ok),
                        )
                    }
                }
            }
        }
    }
}


/**
 * Renders one preview of the row for each position list supplied by PreviewPositionProvider, with
 * a default SettingUiState and no-op callbacks.
 */
@Preview
@Composable
private fun Position_Preview(
    @PreviewParameter(PreviewPositionProvider::class) positions: List<Position>
) {
    AppTheme {
        Surface {
            Position(
                uiState = FilterUiState(
                    positions = positions
                ),
                settingUiState = SettingUiState(),
                setIsPositionEnabled = {},
                showPosition = {},
                hidePosition = {},
                setPositions = {},
                togglePositions = {},
            )
        }
    }
}
/**
 * Previews the selection dialog alone, driven by a default SettingUiState.
 */
@Preview
@Composable
private fun PositionSetting_Preview(){
    AppTheme {
        PositionSetting(
            settingUiState = SettingUiState(),
            hidePosition = {},
            setPositions = {},
            togglePositions = {},
        )
    }
}
