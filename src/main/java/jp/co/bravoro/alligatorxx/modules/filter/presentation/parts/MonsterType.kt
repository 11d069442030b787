/*
 * Renders the monster type filter row: a checkbox and label that switch the filter on or off, plus
 * a tappable box that lists the chosen types and asks for a selection dialog. All state arrives
 * through FilterUiState and SettingUiState, and every change leaves through callbacks, so these
 * composables keep no state of their own. The summary box reads uiState.monsterTypes, while the
 * dialog reads settingUiState.monsterTypes, a separate pending selection. The dialog is composed
 * only while settingUiState.isMonsterTypeVisible is true. Inside it, row taps call
 * toggleMonsterTypes, Cancel and outside dismissal call hideMonsterType, and Set calls
 * setMonsterTypes.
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
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MonsterType(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsMonsterTypeEnabled: (Boolean) -> Unit,
    showMonsterType: () -> Unit,
    hideMonsterType: () -> Unit,
    setMonsterTypes: () -> Unit,
    toggleMonsterTypes: (Monster) -> Unit,
) {
    val context = LocalContext.current
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // A tap anywhere on the row sends the negation of the current flag, the same value the
            // checkbox sends.
            setIsMonsterTypeEnabled(!uiState.isMonsterTypeEnabled)
        }, verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        ) {
            // The lambda ignores the value Checkbox passes and negates uiState instead. The box is
            // greyed out and inert while isFilterEnabled is false.
            Checkbox(
                uiState.isMonsterTypeEnabled,
                onCheckedChange = { setIsMonsterTypeEnabled(!uiState.isMonsterTypeEnabled) },
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled
            )
            Text(
                text = stringResource(R.string.filter_setting_monster_type_label),
                modifier = Modifier.align(
                    Alignment.CenterVertically
                )
            )
        }
        Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.Top) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = Color.LightGray.copy(alpha = 0.32f))
                    .clickable {
                        // This only requests the dialog; it appears once the caller sets
                        // settingUiState.isMonsterTypeVisible to true.
                        showMonsterType()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Selected names are joined in list order, one per line. For example, two selected
                // types show their two localized names on two lines. An empty list shows the
                // "unselected" string instead.
                val s = if (uiState.monsterTypes.isNotEmpty()) {
                    uiState.monsterTypes.map {
                        context.getString(it.stringId)
                    }.joinToString("\n")
                } else {
                    stringResource(R.string.unselected)
                }
                Text(
                    text = s,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
    // The dialog is part of this composition, so hiding it means the caller clearing the flag, not
    // removing a view.
    if (settingUiState.isMonsterTypeVisible) {
        MonsterTypeSetting(
            settingUiState = settingUiState,
            hideMonsterType = hideMonsterType,
            setMonsterTypes = setMonsterTypes,
            toggleMonsterTypes = toggleMonsterTypes,
        )
    }
}

@Composable
fun MonsterTypeSetting(
    settingUiState: SettingUiState,
    hideMonsterType: () -> Unit,
    setMonsterTypes: () -> Unit,
    toggleMonsterTypes: (Monster) -> Unit
) {
    // Tapping outside or pressing back invokes hideMonsterType, the same callback as Cancel.
    Dialog(onDismissRequest = hideMonsterType) {
        Card(
            modifier = Modifier.background(color = Color.Transparent),
            shape = RoundedCornerShape(16.dp)
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp))
            Column(horizontalAlignment = Alignment.Start) {
                // One row per Monster entry in declaration order. Each is checked by membership in
                // the pending settingUiState selection, not the applied uiState list.
                Monster.entries.forEach { label ->
                    // Plain local flag; the shown state follows settingUiState on recomposition
                    var isChecked = settingUiState.monsterTypes.contains(label)
                    // toggleable makes the whole row the touch target and reports it to
                    // accessibility as a checkbox. toggleMonsterTypes gets the entry, not the new
                    // value, so the caller decides whether to add or remove it.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isChecked,
                                onValueChange = { isChecked = it; toggleMonsterTypes(label) },
                                role = Role.Checkbox
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onCheckedChange is null, so the checkbox takes no clicks of its own and
                        // each tap toggles once, through the row.
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = null,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 0.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = stringResource(label.stringId))
                    }
                }
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = hideMonsterType) {
                        Text(text = stringResource(R.string.cancel))
                    }
                    // Set does not call hideMonsterType, so the dialog stays open unless the
                    // caller also clears isMonsterTypeVisible.
                    TextButton(
                        onClick = { setMonsterTypes() }) {
                        Text(text = stringResource(R.string.set))
                    }
                }
            }
        }
    }
}

/**
 * Renders the summary row once for each list PreviewMonsterTypeProvider supplies, with every
 * callback a no-op.
 */
@Preview
@Composable
private fun MonsterType_Preview(
    @PreviewParameter(PreviewMonsterTypeProvider::class) monsterTypes: List<Monster>
) {
    AppTheme {
        Surface {
            MonsterType(
                uiState = FilterUiState(monsterTypes = monsterTypes),
                settingUiState = SettingUiState(),
                setIsMonsterTypeEnabled = {},
                showMonsterType = {},
                hideMonsterType = {},
                setMonsterTypes = {},
                toggleMonsterTypes = {}
            )
        }
    }
}

/**
 * Shows the dialog with a default SettingUiState, so which boxes appear checked depends on its
 * default monsterTypes.
 */
@Preview
@Composable
private fun MonsterTypeSetting_Preview() {
    AppTheme {
        MonsterTypeSetting(
            settingUiState = SettingUiState(),
            hideMonsterType = {},
            setMonsterTypes = {},
            toggleMonsterTypes = {}
        )
    }
}
