package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

// Preview body: every section expanded, all callbacks are no-ops.
internal fun filterContentPreviewContent(
    unitSystem: UnitSystem
): @Composable () -> Unit = {
    FilterContent(
        FilterUiState(
            isFilterEnabled = true,
            isRelationshipEnabled = true,
            relationships = Relationship.entries,
            isRaceEnabled = true,
            races = Race.entries,
            isMonsterTypeEnabled = true,
            monsterTypes = Monster.entries,
            isOtherMonsterTypeEnabled = true,
            otherMonsterTypes = Monster.entries,
            isPositionEnabled = true,
            positions = Position.entries,
            isFilterDateEnabled = true,
            filterDate = FilterDate.LOGIN_DATE,
            unitSystem = unitSystem
        ),
        SettingUiState(),
        { },
        { _ -> },
        { _ -> },
        { _ -> },
        { _, _ -> },
        { },
        { },
        { _ -> },
        { _, _ -> },
        { },
        { },
        { _ -> },
        { _, _ -> },
        { },
        { },
        { _ -> },
        { _, _ -> },
        { },
        { },
        { _ -> },
        { _ -> },
        { _ -> },
        { _ -> },
        { },
        { },
        { },
        { _: Relationship -> },
        { _ -> },
        { },
        { },
        { },
        { _: Race -> },
        { _ -> },
        { },
        { },
        { },
        { _: Monster -> },
        { _ -> },
        { },
        { },
        { },
        { _: Monster -> },
        { _ -> },
        { },
        { },
        { },
        { _: Position -> },
        { _ -> },
        { },
        { },
        { },
        { _: FilterDate -> },
        { },
        { },
        true
    )
}
