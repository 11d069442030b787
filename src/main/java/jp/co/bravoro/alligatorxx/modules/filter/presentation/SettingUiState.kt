/*
 * Holds the editor-side state of the filter screen. It records which range or selection dialog is
 * open, the draft selections that a commit copies into the committed state, and the data for the
 * premium and level-lock prompts.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation

import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

/**
 * All defaults are closed or empty, so a new instance shows no dialog or prompt. The draft lists
 * stay empty until a successful load fills them, and filterDate starts as UNSELECTED. unlockLevel
 * and requireLevels only mean something while isFeatureLockVisible is true.
 */
data class SettingUiState(
    val isHeightVisible: Boolean = false,
    val isWeightVisible: Boolean = false,
    val isAgeVisible: Boolean = false,
    val isAttributeLevelVisible: Boolean = false,
    val isRelationshipVisible: Boolean = false,
    val isRaceVisible: Boolean = false,
    val isMonsterTypeVisible: Boolean = false,
    val isOtherMonsterTypeVisible: Boolean = false,
    val isPositionVisible: Boolean = false,
    val isFilterDateVisible: Boolean = false,
    val relationships: List<Relationship> = emptyList(),
    val races: List<Race> = emptyList(),
    val monsterTypes: List<Monster> = emptyList(),
    val otherMonsterTypes: List<Monster> = emptyList(),
    val positions: List<Position> = emptyList(),
    val filterDate: FilterDate = FilterDate.UNSELECTED,
    val isInductionPremiumVisible: Boolean = false,
    val isFeatureLockVisible: Boolean = false,
    val unlockLevel: Int = 0,
    val requireLevels: Int = 0,
)
