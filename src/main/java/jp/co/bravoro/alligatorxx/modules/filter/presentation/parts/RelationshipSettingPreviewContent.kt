/*
 * Renders RelationshipSetting with a default SettingUiState and callbacks that do nothing, so the
 * screen can be displayed while every interaction is a no-op.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

@Composable
fun RelationshipSettingPreviewContent() {
    val fakeUiState = SettingUiState()
    // remember keeps each lambda the same instance across recompositions; judge each by the
    // parameter it is passed to, not by its variable name.
    val fakeSaveMessage = remember { { } }
    val fakeNavToPremium = remember { { } }
    // Takes one Relationship and ignores it, matching the single-argument callback that
    // toggleRelationships receives.
    val fakeNavToRelationship = remember { { relationship: Relationship -> } }
    RelationshipSetting(
        settingUiState = fakeUiState,
        hideRelationship = fakeSaveMessage,
        setRelationships = fakeNavToPremium,
        toggleRelationships = fakeNavToRelationship
    )
}
