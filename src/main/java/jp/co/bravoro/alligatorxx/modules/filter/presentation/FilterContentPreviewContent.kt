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
            drawerSearchTab = true,
            relationshipsExpanded = true,
            relationships = Relationship.entries,
            raceExpanded = true,
            race = Race.entries,
            monsterTakeoutExpanded = true,
            monsterTakeout = Monster.entries,
            monsterToyExpanded = true,
            monsterToy = Monster.entries,
            positionExpanded = true,
            position = Position.entries,
            lastLoginRangeExpanded = true,
            lastLoginRange = FilterDate.LOGIN_DATE,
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
