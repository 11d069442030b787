/*
 * Draws the filter screen row for choosing other monster types, plus the dialog that edits that
 * choice. OtherMonsterType reads FilterUiState for the applied selection and the enabled flags,
 * and reads SettingUiState for whether the dialog shows and which types are ticked inside it.
 * Neither composable remembers any state. Every tap goes out through a callback, and the screen
 * only changes once the caller updates the two state objects. The dialog is composed only while
 * settingUiState.isOtherMonsterTypeVisible is true, so showing and hiding it depend on that flag.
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

/* Other types field in filter screen */
@Composable
fun OtherMonsterType(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsOtherMonsterTypeEnabled: (Boolean) -> Unit,
    showOtherMonsterType: () -> Unit,
    hideOtherMonsterType: () -> Unit,
    setOtherMonsterTypes: () -> Unit,
    toggleOtherMonsterTypes: (Monster) -> Unit
) {
    // The context is captured here because getString runs inside the joinToString lambda, which is
    // not a composable scope where stringResource could be called.
    val context = LocalContext.current
    // Tapping anywhere on the row passes the negation of the current isOtherMonsterTypeEnabled, so
    // each tap flips the flag.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { setIsOtherMonsterTypeEnabled(uiState.isOtherMonsterTypeEnabled.not()) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the checkbox and label all leftover width, which pushes the summary box
        // to the row's end.
        Row(modifier = Modifier.weight(1F), verticalAlignment = Alignment.Top) {
            // The box is greyed out when isFilterEnabled is false. Its handler ignores the value
            // Compose passes and negates the current flag instead, just as the row click does.
            Checkbox(
                checked = uiState.isOtherMonsterTypeEnabled,
                enabled = uiState.isFilterEnabled,
                onCheckedChange = { setIsOtherMonsterTypeEnabled(uiState.isOtherMonsterTypeEnabled.not()) },
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Text(text = stringResource(id = R.string.filter_setting_other_monster_type_label),
                modifier = Modifier.align(Alignment.CenterVertically))
        }
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.padding(vertical = 8.dp)) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray.copy(alpha = 0.32F))
                    .clickable { showOtherMonsterType() },
                contentAlignment = Alignment.TopStart
            ) {
                // Each selected type's localized name goes on its own line, so two selected types
                // give a two-line summary. An empty list shows the unselected string instead.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = if (uiState.otherMonsterTypes.isNotEmpty()) {
                        uiState.otherMonsterTypes.joinToString("\n") { monsterType ->
                            context.getString(monsterType.stringId)
                        }
                    } else stringResource(id = R.string.unselected),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
    // Dropping this branch from composition is what closes the dialog.
    if (settingUiState.isOtherMonsterTypeVisible) {
        OtherMonsterTypeSetting(
            settingUiState,
            hideOtherMonsterType,
            setOtherMonsterTypes,
            toggleOtherMonsterTypes
        )
    }
}

/* Dialog to edit other monster type */
@Composable
fun OtherMonsterTypeSetting(
    settingUiState: SettingUiState,
    hideOtherMonsterType: () -> Unit,
    setOtherMonsterTypes: () -> Unit,
    toggleOtherMonsterTypes: (Monster) -> Unit
) {
    // Dismissing by back press or an outside tap calls hideOtherMonsterType, the same as the
    // Cancel button.
    Dialog(onDismissRequest = hideOtherMonsterType) {
        Card(
            modifier = Modifier
                .background(Color.Transparent),
            shape = RoundedCornerShape(16.dp)
        ) {
            //spacer
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp))
            Column {
                // There is one row per Monster entry, in declaration order. Ticks come from
                // SettingUiState's otherMonsterTypes, not from the applied list in FilterUiState.
                Monster.entries.forEach { monsterType ->
                    var isChecked = settingUiState.otherMonsterTypes.contains(monsterType)
                    // Assigning isChecked affects only this composition pass. The tick after a tap
                    // depends on toggleOtherMonsterTypes leading to an updated settingUiState.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(value = isChecked,
                            role = Role.Checkbox,
                            onValueChange = { isChecked = it
                                toggleOtherMonsterTypes(monsterType)
                            }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null onCheckedChange makes the checkbox display-only. The row's
                        // toggleable then takes the tap, and the whole row acts as one accessible
                        // checkbox.
                        Checkbox(
                            checked = isChecked, onCheckedChange = null,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = stringResource(id = monsterType.stringId))
                    }
                }
                //cancel button or ok button
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp),
                    verticalAlignment = Alignment.Top) {
                    // Cancel only hides the dialog and passes nothing back.
                    TextButton(onClick = hideOtherMonsterType) {
                        Text(text = stringResource(R.string.cancel))
                    }
                    // setOtherMonsterTypes takes no arguments, so the types it applies are not
                    // passed from this dialog.
                    TextButton(onClick = { setOtherMonsterTypes() }) {
                        Text(text = stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * The preview renders the row once for each list supplied by PreviewMonsterTypeProvider, using a
 * default SettingUiState and callbacks that do nothing.
 */
@Composable
@Preview
private fun OtherMonsterType_Preview(
    @PreviewParameter(PreviewMonsterTypeProvider::class) otherMonsterTypes: List<Monster>
) {
    AppTheme {
        Surface {
            OtherMonsterType(
                FilterUiState(otherMonsterTypes = otherMonsterTypes),
                SettingUiState(),
                setIsOtherMonsterTypeEnabled = {},
                showOtherMonsterType = {},
                hideOtherMonsterType = {},
                setOtherMonsterTypes = {},
                toggleOtherMonsterTypes = {}
            )
        }
    }
}

/**
 * The dialog is previewed alone with a default SettingUiState, so its ticks reflect that state's
 * default otherMonsterTypes.
 */
@Composable
@Preview
private fun OtherMonsterTypeSetting_Preview() {
    AppTheme {
        OtherMonsterTypeSetting(
            SettingUiState(),
            hideOtherMonsterType = {},
            setOtherMonsterTypes = {},
            toggleOtherMonsterTypes = {}
        )
    }
}
