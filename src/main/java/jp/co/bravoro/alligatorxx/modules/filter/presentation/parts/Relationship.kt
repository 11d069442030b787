/*
 * Renders the filter row for the wanted-relationship condition and the dialog used to pick
 * relationships. The row reads the applied choices from FilterUiState, and the dialog reads its
 * working selection from SettingUiState. Every change is sent out through the callbacks, so the
 * screen changes only when the caller updates the two state objects and recomposes. The dialog
 * opens through showRelationship, and OK commits the selection through setRelationships.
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
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Draws the enable checkbox with its label, and a tappable box that lists the current
 * relationships. When SettingUiState asks for it, the selection dialog is drawn below them.
 */
@Composable
fun Relationship(
    uiState: FilterUiState,
    settingUiState: SettingUiState,
    setIsRelationshipEnabled: (Boolean) -> Unit,
    showRelationship: () -> Unit,
    hideRelationship: () -> Unit,
    setRelationships: () -> Unit,
    toggleRelationships: (Relationship) -> Unit
) {
    // Inside joinToString's lambda, Compose does not allow the composable stringResource, so the
    // labels there are resolved through the Context instead.
    val context = LocalContext.current

    // A tap anywhere on the row flips the enabled flag, so the user does not have to hit the
    // checkbox itself.
    Row(
        Modifier.fillMaxWidth().clickable { setIsRelationshipEnabled(!uiState.isRelationshipEnabled) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight takes up all the width that is left, which pushes the selection box to the
        // trailing edge at its own content width.
        Row(Modifier.weight(1f), verticalAlignment = Alignment.Top) {
            // Its enabled argument follows isFilterEnabled, so the checkbox greys out while the
            // whole filter is off.
            Checkbox(
                checked = uiState.isRelationshipEnabled,
                onCheckedChange = { setIsRelationshipEnabled(!uiState.isRelationshipEnabled) },
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled
            )

            Text(
                text = stringResource(R.string.filter_setting_wanted_label),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }

        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier.clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray.copy(alpha = 0.32f))
                    .clickable { showRelationship() }
            ) {
                // An empty list shows the "unselected" text. Otherwise each relationship gets one
                // line, so two selected values give two lines in the box.
                val selectedTexts = if (uiState.relationships.isEmpty()) {
                    stringResource(R.string.unselected)
                } else {
                    uiState.relationships.joinToString("\n") { relationship ->
                        context.getString(relationship.stringId)
                    }
                }

                Text(
                    text = selectedTexts,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

    // The dialog is drawn only while this flag is true, and hiding it is left to hideRelationship
    // or setRelationships in the caller.
    if (settingUiState.isRelationshipVisible)
        RelationshipSetting(settingUiState, hideRelationship, setRelationships, toggleRelationships)
}

/**
 * Lists every Relationship entry in enum order, with checks taken from
 * settingUiState.relationships. Each tap calls toggleRelationships, Cancel and dismissal call
 * hideRelationship, and OK calls setRelationships.
 */
@Composable
fun RelationshipSetting(
    settingUiState: SettingUiState,
    hideRelationship: () -> Unit,
    setRelationships: () -> Unit,
    toggleRelationships: (Relationship) -> Unit
) {
    // A back press or a tap outside the card gives the same callback as Cancel.
    Dialog(
        onDismissRequest = hideRelationship
    ) {
        Card(
            modifier = Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(16.dp),
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
            )

            Column {
                Relationship.entries.forEach { relationship ->
                    // Plain local flag; the checked state comes from settingUiState on recomposition
                    var isChecked = settingUiState.relationships.contains(relationship)

                    // toggleable makes the whole row one click target with a checkbox role, so
                    // accessibility services read the row as a single checkbox.
                    Row(
                        Modifier.fillMaxWidth()
                            .toggleable(
                                value = isChecked,
                                role = Role.Checkbox,
                                onValueChange = {
                                    isChecked = it
                                    toggleRelationships(relationship)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With onCheckedChange set to null, the checkbox takes no clicks of its
                        // own and only mirrors the row's toggle state. This stops one tap from
                        // toggling twice.
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = null,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        Text(text = stringResource(relationship.stringId))
                    }
                }

                Row(
                    Modifier.align(Alignment.End).padding(8.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    // Cancel only calls hideRelationship and passes nothing back, so what happens
                    // to the toggled working selection is up to the caller.
                    TextButton(onClick = hideRelationship) {
                        Text(stringResource(R.string.cancel))
                    }

                    // OK commits through setRelationships. The shown code does not close the
                    // dialog here.
                    TextButton(onClick = { setRelationships() }) {
                        Text(stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * The provider supplies the relationship lists, so the row is previewed once per list, including
 * how the selected-text box lays them out.
 */
@Preview
@Composable
private fun Relationship_Preview(
    @PreviewParameter(PreviewRelationshipProvider::class) relationship: List<Relationship>
) {
    AppTheme {
        Surface {
            Relationship(
                uiState = FilterUiState(
                    relationships = relationship
                ),
                settingUiState = SettingUiState(),
                setIsRelationshipEnabled = {},
                showRelationship = {},
                hideRelationship = {},
                setRelationships = {},
                toggleRelationships = {}
            )
        }
    }
}

/**
 * Previews the dialog alone with the default working selection and no-op callbacks.
 */
@Preview(showSystemUi = true)
@Composable
private fun RelationshipSetting_Preview() {
    AppTheme {
        RelationshipSetting(SettingUiState(), {}, {}) {}
    }
}
