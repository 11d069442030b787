/*
 * Holds one full set of filter settings as a Moshi-mapped data class, with each property bound to
 * a snake_case JSON key through @Json. Each criterion pairs an on/off flag with its values: min
 * and max integers for age, height, weight and attribute level, lists of Monster, Race, Position
 * or Relationship, or a FilterDate. Country, language and the not_add_foot_print setting carry
 * only a flag here.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api.response

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship

/**
 * The five list properties default to an empty list, so a caller may leave them out. Every other
 * property, including filterDate, has no default and must be given. Nothing here checks that a min
 * is at most its max, or that a list is non-empty when its flag is on, and a disabled criterion
 * still carries its values.
 */
data class FiltersSaveData(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "is_enabled_age")
    val isEnabledAge: Boolean,
    @Json(name = "min_age")
    val minAge: Int,
    @Json(name = "max_age")
    val maxAge: Int,
    @Json(name = "is_enabled_height")
    val isEnabledHeight: Boolean,
    @Json(name = "min_height")
    val minHeight: Int,
    @Json(name = "max_height")
    val maxHeight: Int,
    @Json(name = "is_enabled_weight")
    val isEnabledWeight: Boolean,
    @Json(name = "min_weight")
    val minWeight: Int,
    @Json(name = "max_weight")
    val maxWeight: Int,
    @Json(name = "is_enabled_attribute_level")
    val isEnabledAttributeLevel: Boolean,
    @Json(name = "min_attribute_level")
    val minAttributeLevel: Int,
    @Json(name = "max_attribute_level")
    val maxAttributeLevel: Int,
    @Json(name = "is_enabled_country")
    val isEnabledCountry: Boolean,
    @Json(name = "is_enabled_language")
    val isEnabledLanguage: Boolean,
    @Json(name = "is_enabled_not_add_foot_print")
    val isEnabledNotAddFootPrint: Boolean,
    @Json(name = "is_enabled_monster_type")
    val isEnabledMonsterType: Boolean,
    @Json(name = "monster_types")
    val monsterTypes: List<Monster> = listOf(),
    @Json(name = "is_enabled_other_monster_type")
    val isEnabledOtherMonsterType: Boolean,
    @Json(name = "other_monster_types")
    val otherMonsterTypes: List<Monster> = listOf(),
    @Json(name = "is_enabled_race")
    val isEnabledRace: Boolean,
    @Json(name = "races")
    val races: List<Race> = listOf(),
    @Json(name = "is_enabled_position")
    val isEnabledPosition: Boolean,
    @Json(name = "positions")
    val positions: List<Position> = listOf(),
    @Json(name = "is_enabled_relationship")
    val isEnabledRelationship: Boolean,
    @Json(name = "relationships")
    val relationships: List<Relationship> = listOf(),
    @Json(name = "is_enabled_filter_date")
    val isEnabledFilterDate: Boolean,
    @Json(name = "filter_date")
    val filterDate: FilterDate
)
