/*
 * Builds the filter settings screen. FilterScreen reads two state flows from a Hilt-provided
 * FilterViewModel and passes their current values, plus method references for every filter
 * section, into the stateless FilterContent. FilterContent lays out a pull-to-refresh, vertically
 * scrolling column of section composables. Each section shares the same uiState, most also take
 * settingUiState, and each receives only its own enable, set, show, hide and toggle callbacks.
 * Below the sections come a label, a spacer sized by advertisementEnabled, and two overlays that
 * are shown only while settingUiState flags them and are closed through the model's dismiss
 * callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Age
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.AttributeLevel
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Country
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.FilterDate
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Filter
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Footprint
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Height
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Language
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.MonsterType
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.OtherMonsterType
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Position
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Race
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Relationship
import jp.co.bravoro.alligatorxx.modules.filter.presentation.parts.Weight
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Connects the ViewModel to FilterContent and adds no logic of its own. Because model has a
 * default and comes before advertisementEnabled, which has none, callers that rely on the default
 * must pass advertisementEnabled by name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterScreen(
    model: FilterViewModel = hiltViewModel(),
    advertisementEnabled: Boolean,
) {
    // collectAsState() without an initial value only accepts a StateFlow, so the first composition
    // starts from the flow's current value. Each later emission recomposes this function with the
    // new state.
    val uiState by model.uiState.collectAsState()
    val settingUiState by model.settingUiState.collectAsState()

    // Passing method references rather than the model keeps FilterContent free of the ViewModel,
    // so previews can call it with plain lambdas and hand-built states.
    FilterContent(
        uiState = uiState,

        settingUiState = settingUiState,

        get = model::get,

        setIsRefreshing = model::setIsRefreshing,

        setIsFilterEnabled = model::setIsFilterEnabled,

        setIsHeightEnabled = model::setIsHeightEnabled,
        setHeight = model::setHeight,
        showHeight = model::showHeight,
        hideHeight = model::hideHeight,

        setIsWeightEnabled = model::setIsWeightEnabled,
        setWeight = model::setWeight,
        showWeight = model::showWeight,
        hideWeight = model::hideWeight,

        setIsAgeEnabled = model::setIsAgeEnabled,
        setAge = model::setAge,
        showAge = model::showAge,
        hideAge = model::hideAge,

        setIsAttributeLevelEnabled = model::setIsAttributeLevelEnabled,
        setAttributeLevel = model::setAttributeLevel,
        showAttributeLevel = model::showAttributeLevel,
        hideAttributeLevel = model::hideAttributeLevel,

        setIsCountryEnabled = model::setIsCountryEnabled,
        setIsLanguageEnabled = model::setIsLanguageEnabled,

        setIsFootprintEnabled = model::setIsFootprintEnabled,

        setIsRelationshipEnabled = model::setIsRelationshipEnabled,
        setRelationships = model::setRelationships,
        showRelationship = model::showRelationship,
        hideRelationship = model::hideRelationship,
        toggleRelationships = model::toggleRelationships,

        setIsRaceEnabled = model::setIsRaceEnabled,
        setRaces = model::setRaces,
        showRace = model::showRace,
        hideRace = model::hideRace,
        toggleRaces = model::toggleRaces,


        setIsMonsterTypeEnabled = model::setIsMonsterTypeEnabled,
        setMonsterTypes = model::setMonsterTypes,
        showMonsterType = model::showMonsterType,
        hideMonsterType = model::hideMonsterType,
        toggleMonsterTypes = model::toggleMonsterTypes,

        setIsOtherMonsterTypeEnabled = model::setIsOtherMonsterTypeEnabled,
        setOtherMonsterTypes = model::setOtherMonsterTypes,
        showOtherMonsterType = model::showOtherMonsterType,
        hideOtherMonsterType = model::hideOtherMonsterType,
        toggleOtherMonsterTypes = model::toggleOtherMonsterTypes,

        setIsPositionEnabled = model::setIsPositionEnabled,
        setPositions = model::setPositions,
        showPosition = model::showPosition,
        hidePosition = model::hidePosition,
        togglePositions = model::togglePositions,

        setIsFilterDateEnabled = model::setIsFilterDateEnabled,
        setFilterDate = model::setFilterDate,
        showFilterDate = model::showFilterDate,
        hideFilterDate = model::hideFilterDate,
        toggleFilterDate = model::toggleFilterDate,

        dismissInductionPremium = model::dismissInductionPremium,
        dismissFeatureLock = model::dismissFeatureLock,

        advertisementEnabled = advertisementEnabled
    )
}

/**
 * Stateless and internal so that the FilterScreen wrapper and previews in this module can drive
 * it. All state arrives in uiState and settingUiState, and every change goes back out through a
 * callback. Nothing here changes state directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FilterContent(
    uiState: FilterUiState,

    settingUiState: SettingUiState,

    get: () -> Unit,

    setIsRefreshing: (Boolean) -> Unit,

    setIsFilterEnabled: (Boolean) -> Unit,

    setIsHeightEnabled: (Boolean) -> Unit,
    setHeight: (Int, Int) -> Unit,
    showHeight: () -> Unit,
    hideHeight: () -> Unit,

    setIsWeightEnabled: (Boolean) -> Unit,
    setWeight: (Int, Int) -> Unit,
    showWeight: () -> Unit,
    hideWeight: () -> Unit,

    setIsAgeEnabled: (Boolean) -> Unit,
    setAge: (Int, Int) -> Unit,
    showAge: () -> Unit,
    hideAge: () -> Unit,

    setIsAttributeLevelEnabled: (Boolean) -> Unit,
    setAttributeLevel: (Int, Int) -> Unit,
    showAttributeLevel: () -> Unit,
    hideAttributeLevel: () -> Unit,

    setIsCountryEnabled: (Boolean) -> Unit,
    setIsLanguageEnabled: (Boolean) -> Unit,

    setIsFootprintEnabled: (Boolean) -> Unit,

    setIsRelationshipEnabled: (Boolean) -> Unit,
    setRelationships: () -> Unit,
    showRelationship: () -> Unit,
    hideRelationship: () -> Unit,
    toggleRelationships: (Relationship) -> Unit,

    setIsRaceEnabled: (Boolean) -> Unit,
    setRaces: () -> Unit,
    showRace: () -> Unit,
    hideRace: () -> Unit,
    toggleRaces: (Race) -> Unit,

    setIsMonsterTypeEnabled: (Boolean) -> Unit,
    setMonsterTypes: () -> Unit,
    showMonsterType: () -> Unit,
    hideMonsterType: () -> Unit,
    toggleMonsterTypes: (Monster) -> Unit,

    setIsOtherMonsterTypeEnabled: (Boolean) -> Unit,
    setOtherMonsterTypes: () -> Unit,
    showOtherMonsterType: () -> Unit,
    hideOtherMonsterType: () -> Unit,
    toggleOtherMonsterTypes: (Monster) -> Unit,

    setIsPositionEnabled: (Boolean) -> Unit,
    setPositions: () -> Unit,
    showPosition: () -> Unit,
    hidePosition: () -> Unit,
    togglePositions: (Position) -> Unit,

    setIsFilterDateEnabled: (Boolean) -> Unit,
    setFilterDate: () -> Unit,
    showFilterDate: () -> Unit,
    hideFilterDate: () -> Unit,
    toggleFilterDate: (FilterDate) -> Unit,

    dismissInductionPremium: () -> Unit,

    dismissFeatureLock: () -> Unit,

    advertisementEnabled: Boolean,

    ) {
    // Remembered so the pull gesture's progress survives recomposition.
    val pullToRefreshState = rememberPullToRefreshState()

    // Keyed on both callbacks, so the lambda is rebuilt only when one of them changes identity.
    // The refreshing flag is set before get() runs, so the indicator stays visible from the moment
    // the pull is released. It clears only when the model reports uiState.isRefreshing as false.
    val onRefresh = remember(setIsRefreshing, get) {
        {
            setIsRefreshing(true)
            get()
        }
    }

    // The indicator follows uiState.isRefreshing, not any flag held locally, so the model alone
    // decides when a refresh ends.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onRefresh,
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The column scrolls inside the box, and PullToRefreshBox watches its nested scroll.
        // Pulling down while the list is already at the top therefore starts a refresh, while
        // pulling down elsewhere just scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The master switch receives only the shared state and its own toggle.
            Filter(uiState = uiState, setIsFilterEnabled = setIsFilterEnabled)

            // Height, Weight, Age and AttributeLevel follow one pattern: an enable toggle, show
            // and hide callbacks that open and close the section's editor, and a setter that takes
            // two Int values.
            Height(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsHeightEnabled = setIsHeightEnabled,
                showHeight = showHeight,
                hideHeight = hideHeight,
                setHeight = setHeight,
            )

            Weight(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsWeightEnabled = setIsWeightEnabled,
                showWeight = showWeight,
                hideWeight = hideWeight,
                setWeight = setWeight,
            )


            Age(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsAgeEnabled = setIsAgeEnabled,
                showAge = showAge,
                hideAge = hideAge,
                setAge = setAge,
            )

            AttributeLevel(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsAttributeLevelEnabled = setIsAttributeLevelEnabled,
                showAttributeLevel = showAttributeLevel,
                hideAttributeLevel = hideAttributeLevel,
                setAttributeLevel = setAttributeLevel,
            )

            // Country, Language and Footprint take only uiState and an enable toggle, with no
            // settingUiState and no editor callbacks.
            Country(
                uiState = uiState,
                setIsCountryEnabled = setIsCountryEnabled,
            )

            Language(
                uiState = uiState,
                setIsLanguageEnabled = setIsLanguageEnabled
            )

            Footprint(
                uiState = uiState,
                setIsFootprintEnabled = setIsFootprintEnabled
            )

            // Selection sections pair a per-item toggle with a setter that carries no value from
            // this screen. Whatever setRelationships applies therefore comes from state held by
            // the model, which toggleRelationships builds up.
            Relationship(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsRelationshipEnabled = setIsRelationshipEnabled,
                showRelationship = showRelationship,
                hideRelationship = hideRelationship,
                setRelationships = setRelationships,
                toggleRelationships = toggleRelationships
            )

            // Position, Race and Relationship are each imported twice, once as a profile data type
            // and once as a section composable. In type positions such as (Race) -> Unit the name
            // resolves to the data type. A call with these named arguments resolves to the
            // composable.
            Race(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsRaceEnabled = setIsRaceEnabled,
                showRace = showRace,
                hideRace = hideRace,
                setRaces = setRaces,
                toggleRaces = toggleRaces
            )

            // MonsterType and OtherMonsterType both toggle Monster values, but each sends them
            // through its own callbacks, so the two selections stay separate in the model.
            MonsterType(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsMonsterTypeEnabled = setIsMonsterTypeEnabled,
                showMonsterType = showMonsterType,
                hideMonsterType = hideMonsterType,
                setMonsterTypes = setMonsterTypes,
                toggleMonsterTypes = toggleMonsterTypes
            )

            // Same wiring as MonsterType. Only the callbacks differ.
            OtherMonsterType(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsOtherMonsterTypeEnabled = setIsOtherMonsterTypeEnabled,
                showOtherMonsterType = showOtherMonsterType,
                hideOtherMonsterType = hideOtherMonsterType,
                setOtherMonsterTypes = setOtherMonsterTypes,
                toggleOtherMonsterTypes = toggleOtherMonsterTypes
            )

            // Same toggle-then-set pattern as the sections above.
            Position(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsPositionEnabled = setIsPositionEnabled,
                showPosition = showPosition,
                hidePosition = hidePosition,
                setPositions = setPositions,
                togglePositions = togglePositions
            )

            // As with Race, the name FilterDate refers to the composable here and to the data type
            // in toggleFilterDate's parameter.
            FilterDate(
                uiState = uiState,
                settingUiState = settingUiState,
                setIsFilterDateEnabled = setIsFilterDateEnabled,
                showFilterDate = showFilterDate,
                hideFilterDate = hideFilterDate,
                setFilterDate = setFilterDate,
                toggleFilterDate = toggleFilterDate
            )

            // Gap between the last section and the label.
            Spacer(Modifier.height(16.dp))

            // Indented by 16dp, so the label lines up with a start inset rather than the screen
            // edge.
            Text(
                text = stringResource(R.string.filter_setting_label),
                modifier = Modifier.padding(start = 16.dp)
            )

            // Leaves room for the advertisement banner when it is shown
            Spacer(
                Modifier.height(
                    if (advertisementEnabled) 76.dp
                    else 16.dp
                )
            )

            // Stays composed while the flag is true. Dismissal only calls the model, so the
            // overlay disappears only once the model turns the flag off.
            if (settingUiState.isInductionPremiumVisible) {
                InductionPremium(dismissInductionPremium)
            }

            // Composed inside the column, after the spacer, only while isFeatureLockVisible is
            // true.
            if (settingUiState.isFeatureLockVisible) {
                FeatureLock(settingUiState, dismissFeatureLock)
            }
        }
    }
}

/**
 * Dialog telling the user a filter needs a higher level. Tapping outside, pressing back and
 * pressing OK all call the same dismissLock, so every path out goes through the model.
 */
@Composable
internal fun FeatureLock(
    settingUiState: SettingUiState,
    dismissLock: () -> Unit
) {
    // unlockLevel and requireLevels are passed to level_limit_message in that order. For example,
    // unlockLevel 10 and requireLevels 5 become the first and second format arguments.
    AlertDialog(
        onDismissRequest = dismissLock,
        confirmButton = {
            TextButton(onClick = dismissLock, content = {Text(text = stringResource(R.string.dialog_ok))})
        },
        text = {
            Text(
                text = stringResource(R.string.level_limit_message, settingUiState.unlockLevel, settingUiState.requireLevels),
                modifier = Modifier.padding(8.dp)
            )
        },
    )
}

/**
 * Builds its own AlertDialog instead of calling FeatureLock, so it needs no SettingUiState.
 * Changes made to FeatureLock do not appear here: this preview shows a cancel label and the fixed
 * levels 10 and 5.
 */
@PreviewLightDark
@Composable
private fun FeatureLock_Preview(){
    // Wrapped in the app theme, so the light and dark renders use its colours and type.
    AppTheme {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {}, content = {Text(text = stringResource(R.string.document_cancel_label))})
            },
            text = {
                Text(
                    text = stringResource(R.string.level_limit_message, 10, 5),
                )
            },
        )
    }
}

@PreviewScreenSizes
@Composable
private fun FilterContent_Preview(
    @PreviewParameter(PreviewFilterUnitSystemProvider::class) unitSystem: UnitSystem,
) {
    // Theme, then Surface, so the content gets the themed background and content colour it would
    // have on a device.
    AppTheme {
        Surface {
            // filterContentPreviewContent returns a composable lambda for the given unit system.
            // The trailing () invokes it right away inside the Surface.
            filterContentPreviewContent(
                unitSystem = unitSystem,
            )()
        }
    }
}
