/*
 * Renders the profile-registration form and opens the next screen once the view model reports
 * success. RegistrationProfileScreen collects the Hilt view model's state and passes it, along
 * with setter lambdas, into the stateless RegistrationProfileContent. That composable lays out a
 * scrolling column under a collapsing top bar, and ProfileSection stacks one field per profile
 * attribute in a fixed order. Each dropdown turns the current profile value into a selected index
 * and returns choices through its setter. The Next button only calls attemptSave; the result comes
 * back through the isNameInvalid and isNext flows.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.IntentExtraKey
import jp.co.bravoro.alligatorxx.modules.Navigator
import jp.co.bravoro.alligatorxx.modules.Route
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.main.presentation.MainActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateful entry point that connects the view model to the form and handles navigation after a
 * successful save.
 */
@Composable
fun RegistrationProfileScreen(
    model: RegistrationProfileViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // An activity is required here because the intent extras are read from it and Navigator is
    // given it, so a context without one fails immediately with IllegalStateException.
    val activity = context.findActivity() ?:error("activity not found")
    val uiState by model.uiState.collectAsState()
    // The initial false keeps the name field undecorated until the flow first emits.
    val isNameInvalid by model.isNameInvalid.collectAsState(false)
    // The constant key starts collection once when the screen enters composition and keeps it
    // running across recompositions; it is cancelled only when the screen leaves composition.
    LaunchedEffect (true){
        model.isNext.collect {
            // Emissions of false are ignored, so only a true value triggers navigation.
            if (it) {
                // Navigate to next screen
                val originRoute = activity.intent.getStringExtra(IntentExtraKey.ORIGIN_ROUTE) ?: Route.ENTRY
                // The origin route is passed through to MainActivity unchanged, or Route.ENTRY
                // when this activity was started without one, while MAIN_ROUTE tells it to show
                // ENTRY_PROFILE_IMAGES.
                Navigator.navigate(activity,
                    Intent(activity, MainActivity::class.java).apply {
                        putExtra(IntentExtraKey.ORIGIN_ROUTE, originRoute)
                        putExtra(IntentExtraKey.MAIN_ROUTE, Route.ENTRY_PROFILE_IMAGES)
                    })
            }
        }
    }

    // Every callback just forwards to the view model, which keeps the content composable free of
    // view-model dependencies so the preview can supply no-op lambdas instead.
    RegistrationProfileContent(
        setUnit = { model.setUnit(it) },
        uiState = uiState,
        setUsername = { model.setUsername(it) },
        isNameInvalid = isNameInvalid,
        attemptSave = { model.attemptSave() },
        setHeight = { model.setHeight(it) },
        setWeight = { model.setWeight(it) },
        setAge = { model.setAge(it) },
        setCountry = { model.setCountry(it) },
        setRace = { model.setRace(it) },
        setLanguage = { model.setLanguage(it) },
    )
}

@Composable
fun RegistrationProfileContent(
    uiState: ProfileUiState,
    setUnit: (Int) -> Unit,
    setUsername: (String) -> Unit,
    isNameInvalid: Boolean = false,
    setHeight: (Int) -> Unit,
    setWeight: (Int) -> Unit,
    setAge: (Int) -> Unit,
    setCountry: (Int) -> Unit,
    setRace: (Int) -> Unit,
    setLanguage: (Int) -> Unit,
    attemptSave: () -> Unit,
) {
    // With enterAlwaysScrollBehavior, the top bar collapses as the column scrolls down and
    // reappears on any upward scroll. It receives those scroll deltas through the nestedScroll
    // connection attached to the Scaffold below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // Because contentWindowInsets is safeDrawing, innerPadding covers both the top bar and the
    // system bars, so the column applies it before its own horizontal padding.
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(
            scrollBehavior.nestedScrollConnection
        ),
        topBar = {
            TopAppBar(
                modifier= Modifier.shadow(
                    elevation = 4.dp,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface
                ),
                scrollBehavior=scrollBehavior,
                title = {
                    Text(
                        stringResource(R.string.registration_profile_title)
                    )
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        content = {
                innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(R.dimen.padding_large))
            ) {
                Text(stringResource(R.string.registration_profile_instructions))
                ProfileSection(
                    uiState = uiState,
                    setUnit = setUnit,
                    setUsername = setUsername,
                    isNameInvalid = isNameInvalid,
                    setHeight = setHeight,
                    setWeight = setWeight,
                    setAge = setAge,
                    setCountry = setCountry,
                    setRace = setRace,
                    setLanguage = setLanguage,
                )
                // The button does not validate anything itself; attemptSave reports its outcome
                // through isNameInvalid and isNext.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = attemptSave
                ) {
                    Text(stringResource(R.string.next))
                }
            }
        }
    )
}
/**
 * Stacks the caution message and the eight inputs with fixed 8dp gaps; reordering these calls
 * changes the visible order of the form.
 */
@Composable
fun ProfileSection(
    uiState: ProfileUiState,
    setUnit: (Int) -> Unit,
    setUsername: (String) -> Unit,
    isNameInvalid: Boolean = false,
    setHeight: (Int) -> Unit,
    setWeight: (Int) -> Unit,
    setAge: (Int) -> Unit,
    setCountry: (Int) -> Unit,
    setRace: (Int) -> Unit,
    setLanguage: (Int) -> Unit,
) {
    Text(
        stringResource(R.string.entry_caution_message),
        color = MaterialTheme.colorScheme.error
    )
    Spacer(Modifier.height(8.dp))
    UnitItem(uiState, setUnit)
    Spacer(Modifier.height(8.dp))
    NameItem(uiState, setUsername, isNameInvalid)
    Spacer(Modifier.height(8.dp))
    HeightItem(uiState, setHeight)
    Spacer(Modifier.height(8.dp))
    WeightItem(uiState, setWeight)
    Spacer(Modifier.height(8.dp))
    AgeItem(uiState, setAge)
    Spacer(Modifier.height(8.dp))
    CountriesItem(uiState, setCountry)
    Spacer(Modifier.height(8.dp))
    RaceItem(uiState, setRace)
    Spacer(Modifier.height(8.dp))
    LanguageItem(uiState, setLanguage)
}

/**
 * Unit picker whose labels and values come from two resource arrays that must line up index for
 * index. indexOf returns -1 when the current unit does not appear in unit_values.
 */
@Composable
fun UnitItem(
    uiState: ProfileUiState,
    setUnit: (Int) -> Unit={},
) {
    val context = LocalContext.current

    // remember reads the resource arrays only once while the item stays in composition, not on
    // every recomposition.
    val unitValues = remember {
        context.resources.getIntArray(R.array.unit_values).toList()
    }
    val unitLabels = remember {
        context.resources.getStringArray(R.array.unit_labels).toList()
    }

    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.unit),
        selectedIndex = unitValues.indexOf(uiState.profile.unit),
        labels = unitLabels,
        values = unitValues,
        onValueChange = setUnit
    )
}

/**
 * Controlled text field: each keystroke calls setUsername, and the displayed text comes only from
 * uiState, so the text changes only when the model updates profile.username.
 */
@Composable
fun NameItem(uiState: ProfileUiState,
    setUsername: (String) -> Unit,isNameInvalid:Boolean =false
     ) {
    // isNameInvalid controls three things together: the error icon, the supporting message and
    // isError. Passing null for the two slots omits them completely rather than leaving empty
    // space.
    OutlinedTextField(
        value = uiState.profile.username,
        onValueChange = setUsername,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.username)) },
        trailingIcon =
            if (isNameInvalid) {
                {
                    Icon(
                        Icons.Filled.Error,
                        contentDescription = stringResource(R.string.utils_error_msg),
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            } else null,
        supportingText =
            if (isNameInvalid) {
                {
                    Text(
                        stringResource(R.string.utils_error_msg),
                        color = MaterialTheme.colorScheme.error
                    )
                }
            } else null,
        isError = isNameInvalid,
        singleLine = true
    )
}

/**
 * Height picker whose stored values are fixed, while its labels are formatted by ProfileHelper for
 * the currently selected unit.
 */
@Composable
fun HeightItem(
    uiState: ProfileUiState,
    setHeight: (Int) -> Unit,

    ) {
    val context = LocalContext.current
    val heightValues = remember {
        context.resources.getIntArray(R.array.height).toList()
    }
    // The labels are held in state and start as an empty list. They are filled only after the
    // effect below runs, so the first composition passes no labels alongside a non-empty values
    // list.
    val heightLabels = remember {
        mutableStateOf(emptyList<String>())
    }

    // Labels depend on the selected unit, so rebuild them whenever it changes
    LaunchedEffect(uiState.profile.unit) {
        // Changing uiState.profile.unit restarts the effect, which cancels any earlier run and
        // remaps every height value using the new unit. This keeps the selected index, which
        // depends only on values, the same.
        heightLabels.value = heightValues.map {
            ProfileHelper.getHeightString(context, it, uiState.profile.unit)
        }
    }

    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.height),
        selectedIndex = heightValues.indexOf(uiState.profile.height),
        labels = heightLabels.value,
        values = heightValues,
        onValueChange = setHeight
    )
}

/**
 * Same pattern as HeightItem: fixed weight values, with labels rebuilt from
 * ProfileHelper.getWeightString whenever the unit changes.
 */
@Composable
fun WeightItem(
    uiState: ProfileUiState,
    setWeight: (Int) -> Unit
    ) {
    val context = LocalContext.current
    val weightValues = remember {
        context.resources.getIntArray(R.array.weight).toList()
    }
    val weightLabels = remember {
        mutableStateOf(emptyList<String>())
    }

    // Labels depend on the selected unit, so rebuild them whenever it changes
    LaunchedEffect(uiState.profile.unit) {
        weightLabels.value = weightValues.map {
            ProfileHelper.getWeightString(context, it, uiState.profile.unit)
        }
    }
    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.weight),
        selectedIndex = weightValues.indexOf(uiState.profile.weight),
        labels = weightLabels.value,
        values = weightValues,
        onValueChange = setWeight
    )
}

/**
 * The age labels are just the decimal text of each value, for example 25 becomes "25". They do not
 * depend on the unit, so they are computed once with no effect.
 */
@Composable
fun AgeItem(
    uiState: ProfileUiState,
    setAge: (Int) -> Unit
    ) {
    val context = LocalContext.current
    val ageValues = remember {
        context.resources.getIntArray(R.array.age).toList()
    }
    val ageLabels = remember {
        ageValues.map{it.toString()}
    }

    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.age),
        selectedIndex = ageValues.indexOf(uiState.profile.age),
        labels = ageLabels,
        values = ageValues,
        onValueChange = setAge
    )
}

/**
 * The selected index comes from the enum ordinal instead of a value lookup. This works because
 * labels and values are built from Country.entries in declaration order, so the entry with ordinal
 * i is at index i in both lists.
 */
@Composable
fun CountriesItem(
    uiState: ProfileUiState,
    setCountry: (Int) -> Unit
    ) {
    val context = LocalContext.current
    // Display names are resolved through context.getString once and then remembered, so they are
    // not looked up again on later recompositions.
    val labels = remember { Country.entries.map { context.getString(it.stringId) } }
    val values = remember { Country.entries.map { it.value } }

    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.country),
        selectedIndex = uiState.profile.country.ordinal,
        labels = labels,
        values = values,
        onValueChange = setCountry
    )
}

/**
 * Race picker built the same way as CountriesItem, relying on Race.entries order matching the
 * ordinal used for selection.
 */
@Composable
fun RaceItem(
    uiState: ProfileUiState,
    setRace: (Int) -> Unit
    ) {
    val context = LocalContext.current
    val labels = remember { Race.entries.map { context.getString(it.stringId) } }
    val values = remember { Race.entries.map { it.value } }

    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.race),
        selectedIndex = uiState.profile.race.ordinal,
        labels = labels,
        values = values,
        onValueChange = setRace
    )
}

/**
 * Language picker built the same way as CountriesItem, relying on Language.entries order matching
 * the ordinal used for selection.
 */
@Composable
fun LanguageItem(
    uiState: ProfileUiState,
    setLanguage: (Int) -> Unit
    ) {
    val context = LocalContext.current
    val labels = remember { Language.entries.map { context.getString(it.stringId) } }
    val values = remember { Language.entries.map { it.value } }

    Dropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.language),
        selectedIndex = uiState.profile.language.ordinal,
        labels = labels,
        values = values,
        onValueChange = setLanguage
    )
}


/**
 * Renders the stateless content with a default ProfileUiState and no-op callbacks, so it needs
 * neither a view model nor an activity.
 */
@Composable
fun RegistrationProfileContentPreview() {
    // AppTheme supplies the colorScheme that the top-bar shadow and the error-colored text read
    // from.
    AppTheme {
        RegistrationProfileContent(
            uiState = ProfileUiState(),
            setUnit = {},
            setUsername = {},
            isNameInvalid = false,
            setHeight = {},
            setWeight = {},
            setAge = {},
            setCountry = {},
            setRace = {},
            setLanguage = {},
            attemptSave = {}
        )
    }
}
