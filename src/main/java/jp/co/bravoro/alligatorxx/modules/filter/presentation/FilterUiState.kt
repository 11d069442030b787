/*
 * Holds the filter screen's state as one immutable value. Each criterion pairs an enable flag with
 * its chosen range or list, so a choice can be kept while its flag is off. The defaults describe
 * an unfiltered screen: every flag is false, lists are empty, the date is unselected and units are
 * metric.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation

import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Being a data class, a change is made with copy, and equality compares every field. Country,
 * language and footprint carry only flags here, with no chosen values.
 */
data class FilterUiState(
    val isRefreshing: Boolean = false,

    val isFilterEnabled: Boolean = false,
    val isHeightEnabled: Boolean = false,
    val height: IntRange = HEIGHT,
    val isWeightEnabled: Boolean = false,
    val weight: IntRange = WEIGHT,
    val isAgeEnabled: Boolean = false,
    val age: IntRange = AGE,

    val isAttributeLevelEnabled: Boolean = false,
    val attributeLevel: IntRange = ATTRIBUTE_LEVEL,

    val isCountryEnabled: Boolean = false,
    val isLanguageEnabled: Boolean = false,
    val isFootprintEnabled: Boolean = false,

    val isRelationshipEnabled: Boolean = false,
    val relationships: List<Relationship> = emptyList(),
    val isRaceEnabled: Boolean = false,
    val races: List<Race> = emptyList(),
    val isMonsterTypeEnabled: Boolean = false,
    val monsterTypes: List<Monster> = emptyList(),
    val isOtherMonsterTypeEnabled: Boolean = false,
    val otherMonsterTypes: List<Monster> = emptyList(),
    val isPositionEnabled: Boolean = false,
    val positions: List<Position> = emptyList(),

    val isFilterDateEnabled: Boolean = false,
    val filterDate: FilterDate = FilterDate.UNSELECTED,

    val unitSystem: UnitSystem = UnitSystem.METRIC,
)
