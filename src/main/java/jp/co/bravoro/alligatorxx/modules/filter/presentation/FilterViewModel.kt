/*
 * Holds the filter screen's state in two flows. uiState carries the committed filter values plus
 * the unit system. settingUiState carries which editor dialog is open, the draft selections for
 * the list and date filters, and the premium and level-lock prompts. Construction loads the stored
 * filter from filterApiService into both flows, and from then on copies settingRepository's unit
 * system into uiState. Switches and range setters write uiState and then call save(), which sends
 * the whole filter to the API and records the master switch in FilterRepository. List and date
 * editors work in two steps: toggle methods edit the draft in settingUiState, and the matching set
 * method copies that draft into uiState and saves.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApiService
import jp.co.bravoro.alligatorxx.modules.filter.data.Filter
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

const val MIN_HEIGHT = 140
const val MAX_HEIGHT = 250
/**
 * HEIGHT, WEIGHT, AGE and ATTRIBUTE_LEVEL are inclusive ranges. get() clamps each bound from the
 * server into them, but the low/high setters below store whatever they are given without clamping.
 */
val HEIGHT = MIN_HEIGHT..MAX_HEIGHT

const val MIN_WEIGHT = 30
const val MAX_WEIGHT = 250
val WEIGHT = MIN_WEIGHT..MAX_WEIGHT

const val MIN_AGE = 18
const val MAX_AGE = 120
val AGE = MIN_AGE..MAX_AGE

const val MIN_ATTRIBUTE_LEVEL = 0
const val MAX_ATTRIBUTE_LEVEL = 99
val ATTRIBUTE_LEVEL = MIN_ATTRIBUTE_LEVEL..MAX_ATTRIBUTE_LEVEL

/**
 * filterApiService is internal rather than private, so the fetchFilters extension in this package
 * can call it.
 */
class FilterViewModel @Inject constructor(
    private val repository: FilterRepository,
    private val settingRepository: SettingRepository,
    internal val filterApiService: FilterApiService,
    private val premiumRepository: PremiumRepository
) : ViewModel() {

    /**
     * Internal so that code in the same module, such as UnitSystemCollector, can write it
     * directly. Every write in this class replaces the whole value with a copy() instead of
     * changing fields in place.
     */
    internal val _uiState = MutableStateFlow(FilterUiState())
    val uiState: StateFlow<FilterUiState> = _uiState.asStateFlow()

    /**
     * Only this class writes it. Its lists and filterDate are drafts that can differ from uiState
     * until a set method commits them.
     */
    private val _settingUiState = MutableStateFlow(SettingUiState())
    val settingUiState: StateFlow<SettingUiState> = _settingUiState.asStateFlow()

    /**
     * get() is started before the unit-system collector, but both are launched coroutines, so
     * neither waits for the other.
     */
    init {
        get()

        viewModelScope.launch {
            // collect never returns while the flow is active, so this coroutine runs until
            // viewModelScope is cancelled with the ViewModel.
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(
                    unitSystem = unitSystem
                )
            }
        }
    }

    /**
     * Returns the launched Job. The network call runs on IO, and the state writes happen back on
     * Main after withContext resumes.
     */
    fun get() = viewModelScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.IO) {
            filterApiService.get()
        }
        // A null response only clears isRefreshing. Every other field keeps its previous value,
        // including the defaults on first load.
        if (response == null) {
            _uiState.value = _uiState.value.copy(
                isRefreshing = false
            )
            return@launch
        }
        // Each bound is clamped on its own. For example, minAge 10 and maxAge 200 become 18..120.
        // Because the two ends are clamped separately, their order is not enforced: minAge 60 with
        // maxAge 30 stays 60..30, which is an empty IntRange.
        _uiState.value = _uiState.value.copy(
            isRefreshing = false,
            isFilterEnabled = response.data.isEnabled,
            isAgeEnabled = response.data.isEnabledAge,
            age = IntRange(
                response.data.minAge.coerceIn(AGE),
                response.data.maxAge.coerceIn(AGE)
            ),
            isHeightEnabled = response.data.isEnabledHeight,
            height = IntRange(
                response.data.minHeight.coerceIn(HEIGHT),
                response.data.maxHeight.coerceIn(HEIGHT)
            ),
            isWeightEnabled = response.data.isEnabledWeight,
            weight = IntRange(
                response.data.minWeight.coerceIn(WEIGHT),
                response.data.maxWeight.coerceIn(WEIGHT)
            ),
            isAttributeLevelEnabled = response.data.isEnabledAttributeLevel,
            attributeLevel = IntRange(
                response.data.minAttributeLevel.coerceIn(ATTRIBUTE_LEVEL),
                response.data.maxAttributeLevel.coerceIn(ATTRIBUTE_LEVEL)
            ),
            isCountryEnabled = response.data.isEnabledCountry,
            isLanguageEnabled = response.data.isEnabledLanguage,
            isFootprintEnabled = response.data.isEnabledNotAddFootPrint,
            isMonsterTypeEnabled = response.data.isEnabledMonsterType,
            monsterTypes = response.data.monsterTypes,
            isOtherMonsterTypeEnabled = response.data.isEnabledOtherMonsterType,
            otherMonsterTypes = response.data.otherMonsterTypes,
            isRaceEnabled = response.data.isEnabledRace,
            races = response.data.races,
            isRelationshipEnabled = response.data.isEnabledRelationship,
            relationships = response.data.relationships,
            isPositionEnabled = response.data.isEnabledPosition,
            positions = response.data.positions,
            isFilterDateEnabled = response.data.isEnabledFilterDate,
            filterDate = response.data.filterDate,
        )
        // Seeds the drafts with the server values so that an editor opened next starts from the
        // stored selection. The visibility flags and lock prompts are left untouched.
        _settingUiState.value = _settingUiState.value.copy(
            relationships = response.data.relationships,
            races = response.data.races,
            monsterTypes = response.data.monsterTypes,
            otherMonsterTypes = response.data.otherMonsterTypes,
            positions = response.data.positions,
            filterDate = response.data.filterDate,
        )
    }

    /**
     * Only sets the flag. get() sets it back to false on both of its paths.
     */
    fun setIsRefreshing(isRefreshing: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isRefreshing = isRefreshing
        )
    }

    /**
     * Not guarded by the current value of isFilterEnabled, unlike the per-filter switches, and it
     * saves every time it is called.
     */
    fun setIsFilterEnabled(isFilterEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = isFilterEnabled
        )
        save()
    }

    fun setIsHeightEnabled(isHeightEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        // While the master switch is off, the call changes nothing and does not save.
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isHeightEnabled = isHeightEnabled
            )
            save()
        }
    }

    fun showHeight() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isHeightVisible = true
        )
    }

    fun hideHeight() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isHeightVisible = false)
    }

    /**
     * Closes the height dialog and commits the range in one step. low and high are stored as
     * given, with no clamping to HEIGHT.
     */
    fun setHeight(low: Int, high: Int) = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isHeightVisible = false)
        _uiState.value = _uiState.value.copy(
            height = IntRange(low, high)
        )
        save()
    }

    fun setIsWeightEnabled(isWeightEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isWeightEnabled = isWeightEnabled
            )
            save()
        }
    }

    fun showWeight() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isWeightVisible = true
        )
    }

    fun hideWeight() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isWeightVisible = false)
    }

    /**
     * Same as setHeight: closes the dialog, stores low..high unclamped, then saves.
     */
    fun setWeight(low: Int, high: Int) = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isWeightVisible = false)
        _uiState.value = _uiState.value.copy(
            weight = IntRange(low, high)
        )
        save()
    }

    fun setIsAgeEnabled(isAgeEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isAgeEnabled = isAgeEnabled
            )
            save()
        }
    }

    fun showAge() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isAgeVisible = true
        )
    }

    fun hideAge() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isAgeVisible = false)
    }

    /**
     * Same pattern for age. Values outside AGE are kept until the next get() clamps them.
     */
    fun setAge(low: Int, high: Int) = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isAgeVisible = false)
        _uiState.value = _uiState.value.copy(
            age = IntRange(low, high)
        )
        save()
    }

    /**
     * Saves in both outcomes. If the lock check below reverts the switch, save() persists false.
     */
    fun setIsAttributeLevelEnabled(isAttributeLevelEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            // Read each time the switch changes, and compared with the unlock threshold just
            // below.
            val attributeLevel = User.getInt("attribute_level")
            _uiState.value = _uiState.value.copy(
                isAttributeLevelEnabled = isAttributeLevelEnabled
            )
            // The attribute level filter is locked below level 30.
            if (isAttributeLevelEnabled && 30 > attributeLevel) {
                // The flag is first written with the requested value and then overwritten with
                // false, with no suspension point between the two writes.
                _uiState.value = _uiState.value.copy(
                    isAttributeLevelEnabled = false
                )
                // requireLevels is the gap to the threshold. For example, a level of 12 gives
                // unlockLevel 30 and requireLevels 18. The prompt stays up until
                // dismissFeatureLock() clears it.
                _settingUiState.value = _settingUiState.value.copy(
                    isFeatureLockVisible = true,
                    unlockLevel = 30,
                    requireLevels = 30 - attributeLevel,
                )
            }
            save()
        }
    }

    fun showAttributeLevel() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isAttributeLevelVisible = true
        )
    }

    fun hideAttributeLevel() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isAttributeLevelVisible = false)
    }

    /**
     * Stores low..high unclamped, closes the dialog, and saves.
     */
    fun setAttributeLevel(low: Int, high: Int) =
        viewModelScope.launch(Dispatchers.Main) {
            _settingUiState.value = _settingUiState.value.copy(isAttributeLevelVisible = false)
            _uiState.value = _uiState.value.copy(
                attributeLevel = IntRange(low, high)
            )
            save()
        }

    fun setIsCountryEnabled(isCountryEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isCountryEnabled = isCountryEnabled
            )
            save()
        }
    }

    fun setIsLanguageEnabled(isLanguageEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isLanguageEnabled = isLanguageEnabled
            )
            save()
        }
    }

    fun setIsFootprintEnabled(isFootprintEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        // Early return has the same effect as the if-guards in the other setters: with the master
        // switch off, nothing changes and nothing is saved.
        if (!uiState.value.isFilterEnabled) return@launch
        _uiState.value = _uiState.value.copy(isFootprintEnabled = isFootprintEnabled)
        if (isFootprintEnabled) {
            // Premium status is checked only when the switch is turned on. Turning it off is
            // always allowed.
            val isPremium = premiumRepository.isEnabled()
            if (!isPremium) {
                // When not premium, the switch is reverted, the premium prompt is shown, and
                // save() below still runs with the reverted false value.
                _uiState.value = _uiState.value.copy(isFootprintEnabled = false)
                _settingUiState.value = _settingUiState.value.copy(isInductionPremiumVisible = true)
            }
        }
        save()
    }

    fun setIsRelationshipEnabled(isRelationshipEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isRelationshipEnabled = isRelationshipEnabled
            )
            save()
        }
    }

    fun showRelationship() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isRelationshipVisible = true
        )
    }

    /**
     * A plain function with no launch, so it updates the state synchronously on the caller's
     * thread. setRelationships calls it inside its own coroutine.
     */
    fun _hideRelationship() {
        _settingUiState.value = _settingUiState.value.copy(isRelationshipVisible = false)
    }

    fun hideRelationship() = viewModelScope.launch(Dispatchers.Main) {
        _hideRelationship()
    }

    /**
     * Works on a copy of the draft: a present item is removed and an absent one is added. For
     * example, a draft of [A, C] toggled with B becomes [A, B, C], and toggling C then gives [A,
     * B]. uiState is not touched until setRelationships().
     */
    fun toggleRelationships(relationship: Relationship) = viewModelScope.launch(Dispatchers.Main) {
        val relationShips = _settingUiState.value.relationships.toMutableList()
        if (relationShips.contains(relationship)) {
            relationShips.remove(relationship)
        } else {
            relationShips.add(relationship)
        }
        // sorted() keeps the draft in natural order regardless of the order items were toggled in.
        _settingUiState.value = _settingUiState.value.copy(
            relationships = relationShips.sorted()
        )
    }

    /**
     * Commits the draft. The dialog is hidden first, then uiState takes the draft list, then
     * save() sends it.
     */
    fun setRelationships() = viewModelScope.launch(Dispatchers.Main) {
        _hideRelationship()
        _uiState.value = _uiState.value.copy(
            relationships = settingUiState.value.relationships
        )
        save()
    }

    fun setIsRaceEnabled(isRaceEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isRaceEnabled = isRaceEnabled
            )
            save()
        }
    }

    fun showRace() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isRaceVisible = true
        )
    }

    /**
     * Hides the race dialog without copying or resetting the draft, so reopening it shows any
     * uncommitted toggles.
     */
    fun hideRace() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isRaceVisible = false)
    }

    /**
     * Same toggle-and-sort logic as toggleRelationships, applied to the race draft.
     */
    fun toggleRaces(race: Race) = viewModelScope.launch(Dispatchers.Main) {
        val races = _settingUiState.value.races.toMutableList()
        if (races.contains(race)) {
            races.remove(race)
        } else {
            races.add(race)
        }
        _settingUiState.value = _settingUiState.value.copy(
            races = races.sorted()
        )
    }

    /**
     * Copies the race draft into uiState after hiding the dialog, then saves.
     */
    fun setRaces() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isRaceVisible = false)
        _uiState.value = _uiState.value.copy(
            races = settingUiState.value.races
        )
        save()
    }

    fun setIsMonsterTypeEnabled(isMonsterTypeEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            // The threshold here is 1. A level of 0 gives requireLevels 1. Any level of 1 or more
            // keeps the switch on.
            val attributeLevel = User.getInt("attribute_level")
            _uiState.value = _uiState.value.copy(
                isMonsterTypeEnabled = isMonsterTypeEnabled
            )
            // The monster type filter is locked below level 1.
            if (isMonsterTypeEnabled && 1 > attributeLevel) {
                _uiState.value = _uiState.value.copy(
                    isMonsterTypeEnabled = false
                )
                _settingUiState.value = _settingUiState.value.copy(
                    isFeatureLockVisible = true,
                    unlockLevel = 1,
                    requireLevels = 1 - attributeLevel,
                )
            }
            save()
        }
    }

    fun showMonsterType() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isMonsterTypeVisible = true
        )
    }

    fun hideMonsterType() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isMonsterTypeVisible = false)
    }

    /**
     * Toggles one monster type in the draft and stores it sorted. The committed list changes only
     * in setMonsterTypes().
     */
    fun toggleMonsterTypes(monsterType: Monster) = viewModelScope.launch(Dispatchers.Main) {
        val monsterTypes = _settingUiState.value.monsterTypes.toMutableList()
        if (monsterTypes.contains(monsterType)) {
            monsterTypes.remove(monsterType)
        } else {
            monsterTypes.add(monsterType)
        }
        _settingUiState.value = _settingUiState.value.copy(monsterTypes = monsterTypes.sorted())
    }

    fun setMonsterTypes() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isMonsterTypeVisible = false)
        _uiState.value = _uiState.value.copy(monsterTypes = settingUiState.value.monsterTypes)
        save()
    }

    fun setIsOtherMonsterTypeEnabled(isOtherMonsterTypeEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            // The threshold here is 2. For example, a level of 1 reverts the switch and shows
            // requireLevels 1.
            val attributeLevel = User.getInt("attribute_level")
            _uiState.value = _uiState.value.copy(
                isOtherMonsterTypeEnabled = isOtherMonsterTypeEnabled
            )
            // The other monster type filter is locked below level 2.
            if (isOtherMonsterTypeEnabled && 2 > attributeLevel) {
                _uiState.value = _uiState.value.copy(
                    isOtherMonsterTypeEnabled = false
                )
                _settingUiState.value = _settingUiState.value.copy(
                    isFeatureLockVisible = true,
                    unlockLevel = 2,
                    requireLevels = 2 - attributeLevel,
                )
            }
            save()
        }
    }

    fun showOtherMonsterType() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isOtherMonsterTypeVisible = true
        )
    }

    fun hideOtherMonsterType() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isOtherMonsterTypeVisible = false)
    }

    /**
     * Not wrapped in launch, so the draft update happens immediately on the caller's thread and
     * returns Unit rather than a Job.
     */
    fun toggleOtherMonsterTypes(otherMonsterType: Monster) {
        val otherMonsterTypes = _settingUiState.value.otherMonsterTypes.toMutableList()
        if (otherMonsterTypes.contains(otherMonsterType)) {
            otherMonsterTypes.remove(otherMonsterType)
        } else {
            otherMonsterTypes.add(otherMonsterType)
        }
        _settingUiState.value = _settingUiState.value.copy(otherMonsterTypes = otherMonsterTypes.sorted())
    }

    /**
     * Commits the other-monster-type draft to uiState and saves.
     */
    fun setOtherMonsterTypes() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isOtherMonsterTypeVisible = false)
        _uiState.value = _uiState.value.copy(otherMonsterTypes = settingUiState.value.otherMonsterTypes)
        save()
    }

    fun setIsPositionEnabled(isPositionEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (uiState.value.isFilterEnabled) {
            _uiState.value = _uiState.value.copy(
                isPositionEnabled = isPositionEnabled
            )
            save()
        }
    }

    fun showPosition() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(
            isPositionVisible = true
        )
    }

    fun hidePosition() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isPositionVisible = false)
    }

    /**
     * Like toggleOtherMonsterTypes, this runs directly with no coroutine and sorts the draft after
     * each toggle.
     */
    fun togglePositions(position: Position) {
        val positions = _settingUiState.value.positions.toMutableList()
        if (positions.contains(position)) {
            positions.remove(position)
        } else {
            positions.add(position)
        }
        _settingUiState.value = _settingUiState.value.copy(positions = positions.sorted())
    }

    /**
     * Commits the position draft to uiState and saves.
     */
    fun setPositions() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isPositionVisible = false)
        _uiState.value = _uiState.value.copy(positions = settingUiState.value.positions)
        save()
    }

    /**
     * Same premium gate as setIsFootprintEnabled: turning it on without premium reverts it and
     * raises the premium prompt.
     */
    fun setIsFilterDateEnabled(isFilterDateEnabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (!uiState.value.isFilterEnabled) return@launch
        _uiState.value = _uiState.value.copy(isFilterDateEnabled = isFilterDateEnabled)
        if (isFilterDateEnabled) {
            val isPremium = premiumRepository.isEnabled()
            if (!isPremium) {
                _uiState.value = _uiState.value.copy(isFilterDateEnabled = false)
                _settingUiState.value = _settingUiState.value.copy(isInductionPremiumVisible = true)
            }
        }
        save()
    }

    fun showFilterDate() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isFilterDateVisible = true)
    }

    fun hideFilterDate() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isFilterDateVisible = false)
    }

    /**
     * A single-choice draft, so the given value replaces the previous one instead of being added
     * or removed. It also runs without a coroutine.
     */
    fun toggleFilterDate(filterDate: FilterDate) {
        _settingUiState.value = _settingUiState.value.copy(filterDate = filterDate)
    }

    /**
     * Commits the drafted date choice to uiState and saves, after hiding the dialog.
     */
    fun setFilterDate() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isFilterDateVisible = false)
        _uiState.value = _uiState.value.copy(filterDate = settingUiState.value.filterDate)
        save()
    }

    /**
     * Clears the prompt raised by the premium gates for footprint and filter date.
     */
    fun dismissInductionPremium() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isInductionPremiumVisible = false)
    }

    /**
     * Clears the prompt raised by the level locks. unlockLevel and requireLevels keep their last
     * values until the next lock sets them again.
     */
    fun dismissFeatureLock() = viewModelScope.launch(Dispatchers.Main) {
        _settingUiState.value = _settingUiState.value.copy(isFeatureLockVisible = false)
    }

    /**
     * Builds the request from a snapshot of _uiState. All of these reads happen before the first
     * suspension point, so the snapshot reflects one state.
     */
    suspend fun save() {
        // Arguments are positional, so their order must follow Filter's constructor. Booleans are
        // sent as 1 or 0, each range as its first and last value, and filterDate as its value
        // field. Swapping two neighbouring Int arguments would still compile.
        val filter = Filter(
            if (_uiState.value.isFilterEnabled) 1 else 0,
            if (_uiState.value.isAgeEnabled) 1 else 0,
            _uiState.value.age.first,
            _uiState.value.age.last,
            if (_uiState.value.isHeightEnabled) 1 else 0,
            _uiState.value.height.first,
            _uiState.value.height.last,
            if (_uiState.value.isWeightEnabled) 1 else 0,
            _uiState.value.weight.first,
            _uiState.value.weight.last,
            if (_uiState.value.isAttributeLevelEnabled) 1 else 0,
            _uiState.value.attributeLevel.first,
            _uiState.value.attributeLevel.last,
            if (_uiState.value.isCountryEnabled) 1 else 0,
            if (_uiState.value.isLanguageEnabled) 1 else 0,
            if (_uiState.value.isFootprintEnabled) 1 else 0,
            if (_uiState.value.isMonsterTypeEnabled) 1 else 0,
            _uiState.value.monsterTypes,
            if (_uiState.value.isOtherMonsterTypeEnabled) 1 else 0,
            _uiState.value.otherMonsterTypes,
            if (_uiState.value.isRaceEnabled) 1 else 0,
            _uiState.value.races,
            if (_uiState.value.isPositionEnabled) 1 else 0,
            _uiState.value.positions,
            if (_uiState.value.isRelationshipEnabled) 1 else 0,
            _uiState.value.relationships,
            if (_uiState.value.isFilterDateEnabled) 1 else 0,
            _uiState.value.filterDate.value,
        )
        // The API call comes first. If it throws, setFilterEnabled is not reached and the
        // repository keeps its previous flag.
        filterApiService.save(filter)
        repository.setFilterEnabled(_uiState.value.isFilterEnabled)
    }
}
