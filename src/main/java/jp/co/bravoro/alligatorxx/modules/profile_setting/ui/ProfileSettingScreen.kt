/*
 * Builds the profile settings form in Jetpack Compose and connects it to ProfileSettingViewModel.
 * ProfileSettingScreen collects the view model's uiState, turns three event flows into snackbar
 * messages, and hands the stateless ProfileSettingContent one callback per editable field.
 * ProfileSettingContent lays the sections out in a scrolling column under a collapsing top bar,
 * with a floating save button. Each section reads only from ProfileSettingUiState and reports
 * edits through its callbacks, so a change is shown only after it has gone through the view model
 * and come back as new state. Going to the account change screen and going back both use the
 * activity's nav host controller.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateful entry point for the screen. The view model defaults to the instance hiltViewModel
 * supplies, so callers normally pass nothing.
 */
@Composable
fun ProfileSettingScreen(
    model: ProfileSettingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // If no activity is found, error() throws an IllegalStateException during composition; both
    // navigation callbacks below need the activity to reach its nav controller.
    val activity = context.findActivity() ?: error("activity not found")
    // Each new state emitted by the view model recomposes this screen, and that state then flows
    // down to every section.
    val uiState by model.uiState.collectAsState()
    // remember keeps one SnackbarHostState across recompositions, so messages queued by the
    // effects below reach the same host the Scaffold displays.
    val snackbarHostState = remember { SnackbarHostState() }

    // LaunchedEffect(Unit) starts this collector once when the screen enters composition and
    // cancels it when the screen leaves. Each invalidName emission passes the localized invalid
    // name message to dismissAndShowSnackbar.
    LaunchedEffect(Unit) { model.invalidName.collect { snackbarHostState.dismissAndShowSnackbar(context.getString(R.string.invalid_name)) } }

    // Each flow gets its own effect because collect suspends until its flow ends. A second collect
    // placed after the first in the same block would not start while the first flow is still
    // active.
    LaunchedEffect(Unit) { model.invalidPassword.collect { snackbarHostState.dismissAndShowSnackbar(context.getString(R.string.invalid_password)) } }

    // A successful save only shows a message; the screen stays open and keeps the edited values.
    LaunchedEffect(Unit) { model.success.collect {
        snackbarHostState.dismissAndShowSnackbar(context.getString(R.string.save_success))
    } }

    // The arguments are positional, so their order must match ProfileSettingContent's parameter
    // list exactly. Swapping two lambdas of the same type, such as setX and setLine, would still
    // compile but would send edits to the wrong field.
    ProfileSettingContent(
        uiState,
        snackbarHostState,
        { model.attemptSave() },
        { model.setUsername(it) },
        { model.setHeight(it) },
        { model.setWeight(it) },
        { model.setAge(it) },
        { model.setCountry(it) },
        { model.setTerritory(it) },
        { model.setRace(it) },
        { model.setLanguage(it) },
        { model.setPosition(it) },
        { index, type -> model.setHobbyType(index, type) },
        { index, value -> model.setHobbyValue(index, value) },
        { model.setPersonal(it) },
        { model.toggleRelationship(it) },
        { model.setX(it) },
        { model.setLine(it) },
        { model.setInstagram(it) },
        { model.setFacebook(it) },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_profileSettingFragment_to_accountChangeFragment) },
        { model.setPassword(it) },
        { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

/**
 * Stateless layout of the whole form. It takes only state and callbacks, which lets the preview at
 * the end render it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun ProfileSettingContent(
    uiState: ProfileSettingUiState,
    snackbarHostState: SnackbarHostState,
    attemptSave: () -> Unit,
    setUsername: (String) -> Unit,
    setHeight: (Int) -> Unit,
    setWeight: (Int) -> Unit,
    setAge: (Int) -> Unit,
    setCountry: (Int) -> Unit,
    setTerritory: (String) -> Unit,
    setRace: (Int) -> Unit,
    setLanguage: (Int) -> Unit,
    setPosition: (Int) -> Unit,
    setHobbyType: (index: Int, type: Int) -> Unit,
    setHobbyValue: (index: Int, value: String) -> Unit,
    setPersonal: (String) -> Unit,
    toggleRelationship: (Relationship) -> Unit,
    setX: (String) -> Unit,
    setLine: (String) -> Unit,
    setInstagram: (String) -> Unit,
    setFacebook: (String) -> Unit,
    clickEmail: () -> Unit,
    setPassword: (String) -> Unit,
    back: () -> Unit
) {
    // Holds the form column's scroll position. The column is the only scrolling child, so it is
    // also the source of the nested scroll events the top bar reacts to.
    val scrollState = rememberScrollState()
    // enterAlwaysScrollBehavior hides the top bar as the content scrolls up and brings it back on
    // any downward scroll. It only receives those events because the Scaffold below forwards them
    // through nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // imePadding lifts the whole scaffold above the soft keyboard. safeDrawing content insets make
    // innerPadding include the system bars and display cutouts.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.title_activity_profile_setting),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.headlineMedium,
                        overflow = TextOverflow.Ellipsis)
                },
                modifier = Modifier.shadow(elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface),
                navigationIcon = {
                    IconButton(onClick = { back() }) {
                        // fillMaxSize makes the arrow fill the IconButton's touch area instead of
                        // using the icon's default size.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            modifier = Modifier.fillMaxSize(),
                            contentDescription = stringResource(R.string.go_back),
                            tint = MaterialTheme.colorScheme.onSurface)
                    }
                },
                scrollBehavior = scrollBehavior)
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState,
                modifier = Modifier.padding(bottom = ButtonDefaults.MinHeight + 16.dp))
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        val focusManager = LocalFocusManager.current

        // The tap detector sits on the Box that wraps the form, so a tap on empty space clears
        // focus and lets the focused field let go of the keyboard.
        Box(modifier = Modifier
            .padding(innerPadding)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                    }
                )
            }) {

            // verticalScroll is applied before the paddings, so the paddings are part of the
            // scrolled content rather than a fixed margin. The extra bottom space of
            // ButtonDefaults.MinHeight + 16.dp lets the last field scroll clear of the save
            // button, which overlays this column.
            Column(modifier = Modifier
                .verticalScroll(scrollState)
                .padding(16.dp)
                .padding(bottom = ButtonDefaults.MinHeight + 16.dp)) {

                // The sections appear in a fixed order with 32.dp gaps between them, and each
                // receives only the callbacks it uses.
                AttributeSection(uiState)
                Spacer(modifier = Modifier.height(32.dp))
                BreederSection(uiState)
                Spacer(modifier = Modifier.height(32.dp))
                ProfileSection(uiState, setUsername, setHeight, setWeight, setAge, setCountry, setTerritory,
                    setRace, setLanguage, setPosition)
                Spacer(modifier = Modifier.height(32.dp))
                HobbiesSection(uiState, setHobbyType, setHobbyValue)
                Spacer(modifier = Modifier.height(32.dp))
                PersonalSection(uiState, setPersonal)
                Spacer(modifier = Modifier.height(32.dp))
                RelationshipsSection(uiState, toggleRelationship)
                Spacer(modifier = Modifier.height(32.dp))
                SocialSection(uiState, setX, setLine, setInstagram, setFacebook)
                Spacer(modifier = Modifier.height(32.dp))
                AccountSection(uiState, clickEmail, setPassword)
            }
            // Aligned to the bottom of the Box, the save button floats over the column. It fades
            // out while the soft keyboard is visible and fades back in when the keyboard closes,
            // so it never covers the field being typed into.
            AnimatedVisibility(
                visible = !WindowInsets.isImeVisible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The button is disabled while isLoading is true, so repeated taps cannot start a
                // second save until the state clears the flag.
                Button(modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                    onClick = { attemptSave() },
                    enabled = !uiState.isLoading,
                    contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // While loading, a spinner replaces the label. It is 24.dp with 8.dp padding
                    // on each side, so it takes 40.dp of height.
                    if (uiState.isLoading) CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary,
                        modifier = Modifier
                            .padding(8.dp)
                            .size(24.dp))
                    else Text(text = stringResource(R.string.save))
                }
            }
        }
    }
}

/**
 * Read-only block that shows the user's attribute and its level. It takes no callback because
 * nothing here can be edited.
 */
@Composable
private fun AttributeSection(uiState: ProfileSettingUiState) {
    Text(text = stringResource(R.string.attribute),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom) {
        // The line is the localized attribute name, the level label and the level number, joined
        // by single spaces. stringId must name an existing string resource for stringResource to
        // resolve it.
        Text(text = "${stringResource(uiState.profileSetting.attribute.stringId)} ${
            stringResource(R.string.level_label)
        } ${uiState.profileSetting.attributeLevel}",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium,
            overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Same layout as AttributeSection, but for the breeder value. It uses the smaller bodyLarge style
 * and adds a fixed description paragraph below.
 */
@Composable
private fun BreederSection(uiState: ProfileSettingUiState) {
    Text(text = stringResource(R.string.breeder),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom) {
        Text(text = "${stringResource(uiState.profileSetting.breeder.stringId)} ${
            stringResource(R.string.level_label)
        } ${uiState.profileSetting.breederLevel}",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge)
    }
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = stringResource(R.string.breeder_description),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium)
}

/**
 * Lays out the nine profile fields in a fixed order with 8.dp gaps and passes each field only its
 * own setter.
 */
@Composable
private fun ProfileSection(
    uiState: ProfileSettingUiState,
    setUsername: (String) -> Unit,
    setHeight: (Int) -> Unit,
    setWeight: (Int) -> Unit,
    setAge: (Int) -> Unit,
    setCountry: (Int) -> Unit,
    setTerritory: (String) -> Unit,
    setRace: (Int) -> Unit,
    setLanguage: (Int) -> Unit,
    setPosition: (Int) -> Unit
) {
    Text(text = stringResource(R.string.profile),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    NameItem(uiState, setUsername)
    Spacer(modifier = Modifier.height(8.dp))
    HeightItem(uiState, setHeight)
    Spacer(modifier = Modifier.height(8.dp))
    WeightItem(uiState, setWeight)
    Spacer(modifier = Modifier.height(8.dp))
    AgeItem(uiState, setAge)
    Spacer(modifier = Modifier.height(8.dp))
    CountriesItem(uiState, setCountry)
    Spacer(modifier = Modifier.height(8.dp))
    TerritoryItem(uiState, setTerritory)
    Spacer(modifier = Modifier.height(8.dp))
    RaceItem(uiState, setRace)
    Spacer(modifier = Modifier.height(8.dp))
    LanguageItem(uiState, setLanguage)
    Spacer(modifier = Modifier.height(8.dp))
    PositionItem(uiState, setPosition)
}

/**
 * The field always shows the username held in uiState. Each keystroke goes to setUsername, and the
 * new text appears only after the state comes back with it.
 */
@Composable
private fun NameItem(uiState: ProfileSettingUiState, setUsername: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.username,
        onValueChange = { setUsername(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.name_label)) },
        singleLine = true
    )
}

/**
 * The selectable heights come from an integer array resource. Their labels are formatted by
 * ProfileHelper.getHeightString using the stored "unit" setting, which falls back to 0. Because
 * remember has no keys, both lists are built once while this item stays in composition. A change
 * to the stored unit therefore shows only after the item is composed again from scratch.
 */
@Composable
private fun HeightItem(uiState: ProfileSettingUiState, setHeight: (Int) -> Unit) {
    val context = LocalContext.current
    val values = remember { context.resources.getIntArray(R.array.height).toList() }
    val items = remember {
        values.map {
            ProfileHelper.getHeightString(context,
                it,
                User.getInt("unit", 0))
        }
    }
    // selectedIndex is the current height's position in the resource array, and indexOf yields -1
    // when that height is not one of the listed values. Labels and values share indices, so label
    // i was formatted from values[i].
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.height),
        selectedIndex = values.indexOf(uiState.profileSetting.height),
        labels = items,
        values = values,
        onValueChange = setHeight)
}

/**
 * Works like HeightItem, but takes its values from the weight array and formats them with
 * getWeightString and the same stored unit.
 */
@Composable
private fun WeightItem(uiState: ProfileSettingUiState, setWeight: (Int) -> Unit) {
    val context = LocalContext.current
    val values = remember { context.resources.getIntArray(R.array.weight).toList() }
    val items = remember {
        values.map {
            ProfileHelper.getWeightString(context,
                it,
                User.getInt("unit", 0))
        }
    }
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.weight),
        selectedIndex = values.indexOf(uiState.profileSetting.weight),
        labels = items,
        values = values,
        onValueChange = setWeight)
}

/**
 * Ages are taken from an integer array resource and labelled as plain decimals, so a value of 25
 * is shown as "25".
 */
@Composable
private fun AgeItem(uiState: ProfileSettingUiState, setAge: (Int) -> Unit) {
    val context = LocalContext.current
    val values = remember { context.resources.getIntArray(R.array.age).toList() }
    val items = remember { values.map { it.toString() } }
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.age),
        selectedIndex = values.indexOf(uiState.profileSetting.age),
        labels = items,
        values = values,
        onValueChange = setAge)
}

/**
 * Both lists are mapped from Country.entries in declaration order, so an entry's ordinal is also
 * its index in labels and values. selectedIndex relies on this. Dropdown receives each entry's
 * value field alongside its label, not its ordinal.
 */
@Composable
private fun CountriesItem(uiState: ProfileSettingUiState, setCountry: (Int) -> Unit) {
    val context = LocalContext.current
    val items = remember { Country.entries.map { context.getString(it.stringId) } }
    val values = remember { Country.entries.map { it.value } }
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.country),
        selectedIndex = uiState.profileSetting.country.ordinal,
        labels = items,
        values = values,
        onValueChange = setCountry)
}

/**
 * Free-text, single-line territory field. Like the name field, it only shows what uiState holds.
 */
@Composable
private fun TerritoryItem(uiState: ProfileSettingUiState, setTerritory: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.territory,
        onValueChange = { setTerritory(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.territory)) },
        singleLine = true
    )
}

/**
 * Same ordinal-to-index pattern as CountriesItem, built over Race.entries.
 */
@Composable
private fun RaceItem(uiState: ProfileSettingUiState, setRace: (Int) -> Unit) {
    val context = LocalContext.current
    val items = remember { Race.entries.map { context.getString(it.stringId) } }
    val values = remember { Race.entries.map { it.value } }
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.race),
        selectedIndex = uiState.profileSetting.race.ordinal,
        labels = items,
        values = values,
        onValueChange = setRace)
}

/**
 * Same ordinal-to-index pattern as CountriesItem, built over Language.entries.
 */
@Composable
private fun LanguageItem(uiState: ProfileSettingUiState, setLanguage: (Int) -> Unit) {
    val context = LocalContext.current
    val items = remember { Language.entries.map { context.getString(it.stringId) } }
    val values = remember { Language.entries.map { it.value } }
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.language),
        selectedIndex = uiState.profileSetting.language.ordinal,
        labels = items,
        values = values,
        onValueChange = setLanguage)
}

/**
 * Same ordinal-to-index pattern as CountriesItem, built over Position.entries.
 */
@Composable
private fun PositionItem(uiState: ProfileSettingUiState, setPosition: (Int) -> Unit) {
    val context = LocalContext.current
    val items = remember { Position.entries.map { context.getString(it.stringId) } }
    val values = remember { Position.entries.map { it.value } }
    Dropdown(modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.position),
        selectedIndex = uiState.profileSetting.position.ordinal,
        labels = items,
        values = values,
        onValueChange = setPosition)
}

/**
 * Header for the hobby block. All per-slot layout is done by HobbiesItem.
 */
@Composable
private fun HobbiesSection(
    uiState: ProfileSettingUiState,
    setHobbyType: (index: Int, type: Int) -> Unit,
    setHobbyValue: (index: Int, value: String) -> Unit
) {
    Text(text = stringResource(R.string.hobby),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    HobbiesItem(uiState, setHobbyType, setHobbyValue)
}

/**
 * Shows at most three hobby slots, for indices 0 to 2. A slot is drawn only if the hobbies list
 * has an entry at that index. With two hobbies, only two slots appear, and entries past the third
 * are never shown. Each slot has a type dropdown and a text field, both labelled with the hobby
 * string followed by the 1-based slot number.
 */
@Composable
private fun HobbiesItem(
    uiState: ProfileSettingUiState,
    setHobbyType: (index: Int, type: Int) -> Unit,
    setHobbyValue: (index: Int, value: String) -> Unit
) {
    val context = LocalContext.current
    val items = remember { HobbyType.entries.map { context.getString(it.stringId) } }
    val values = remember { HobbyType.entries.map { it.value } }
    // The loop bound is fixed at three no matter how long the hobbies list is.
    for (index in 0..2) {
        if (uiState.profileSetting.hobbies.size > index) {
            val hobby = uiState.profileSetting.hobbies[index]
            // Slots after the first get a 16.dp gap; the first has none, so it sits directly under
            // the header spacing.
            if (index != 0) Spacer(modifier = Modifier.height(16.dp))
            // The index is captured in onValueChange, so a change in this dropdown updates only
            // its own slot. selectedIndex uses the hobby type's ordinal, which matches its
            // position in items and values because both lists follow HobbyType.entries.
            Dropdown(modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.hobby) + (index + 1),
                selectedIndex = hobby.type.ordinal,
                labels = items,
                values = values,
                onValueChange = { setHobbyType(index, it) })
            // Keeps the type dropdown and the text field of the same slot visually grouped.
            Spacer(modifier = Modifier.height(8.dp))
            // maxLines is the number of line breaks plus two. An empty or one-line value allows 2
            // lines, and "a\nb\nc" has two breaks and allows 4. The field therefore always has
            // room for one line more than the text currently holds.
            OutlinedTextField(
                value = hobby.value,
                onValueChange = { setHobbyValue(index, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.hobby) + (index + 1)) },
                maxLines = hobby.value.count { it == '\n' } + 2
            )
        }
    }
}

/**
 * Header for the free-text personal description.
 */
@Composable
private fun PersonalSection(uiState: ProfileSettingUiState, setPersonal: (String) -> Unit) {
    Text(text = stringResource(R.string.personal),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    PersonalItem(uiState, setPersonal)
}

/**
 * Uses the same growing maxLines rule as the hobby fields: the count of '\n' characters in the
 * text plus two.
 */
@Composable
private fun PersonalItem(uiState: ProfileSettingUiState, setPersonal: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.personal,
        onValueChange = { setPersonal(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.personal_label)) },
        maxLines = uiState.profileSetting.personal.count { it == '\n' } + 2
    )
}

/**
 * Header for the relationships checklist.
 */
@Composable
private fun RelationshipsSection(uiState: ProfileSettingUiState, toggleRelationship: (Relationship) -> Unit) {
    Text(text = stringResource(R.string.wanted),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    RelationshipsItem(uiState, toggleRelationship)
}

/**
 * Draws one checkbox row for every Relationship entry. checked is worked out again from uiState on
 * every recomposition. toggleRelationship receives the entry rather than a boolean, so whether it
 * is added or removed is decided by whoever handles the callback.
 */
@Composable
private fun RelationshipsItem(uiState: ProfileSettingUiState, toggleRelationship: (Relationship) -> Unit) {
    // remember keeps the entries array across recompositions, so it is not copied on every redraw.
    val relationships = remember { Relationship.entries.toTypedArray() }
    for (relationship in relationships) {
        var checked = uiState.profileSetting.relationships.contains(relationship)
        // toggleable on the whole row makes the row a single tap target and gives it checkbox
        // semantics for accessibility.
        Row(modifier = Modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = {
                    checked = it
                    toggleRelationship(relationship)
                }
            )
            .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // onCheckedChange is null, so the Checkbox does not handle clicks itself; taps go to
            // the row's toggleable instead.
            Checkbox(
                checked = checked,
                onCheckedChange = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(relationship.stringId),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Lays out the four social handle fields in a fixed order with 8.dp gaps.
 */
@Composable
private fun SocialSection(
    uiState: ProfileSettingUiState,
    setX: (String) -> Unit,
    setLine: (String) -> Unit,
    setInstagram: (String) -> Unit,
    setFacebook: (String) -> Unit
) {
    Text(text = stringResource(R.string.social),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    XItem(uiState, setX)
    Spacer(modifier = Modifier.height(8.dp))
    LineItem(uiState, setLine)
    Spacer(modifier = Modifier.height(8.dp))
    InstagramItem(uiState, setInstagram)
    Spacer(modifier = Modifier.height(8.dp))
    FacebookItem(uiState, setFacebook)
}

/**
 * Single-line field for the x handle. It shows only the value held in uiState.
 */
@Composable
private fun XItem(uiState: ProfileSettingUiState, setX: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.x,
        onValueChange = { setX(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.x)) },
        singleLine = true
    )
}

/**
 * Single-line field for the line handle. It behaves the same way as the other social fields.
 */
@Composable
private fun LineItem(uiState: ProfileSettingUiState, setLine: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.line,
        onValueChange = { setLine(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.line)) },
        singleLine = true
    )
}

/**
 * Single-line field for the Instagram handle.
 */
@Composable
private fun InstagramItem(uiState: ProfileSettingUiState, setInstagram: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.instagram,
        onValueChange = { setInstagram(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.instagram)) },
        singleLine = true
    )
}

/**
 * Single-line field for the Facebook handle.
 */
@Composable
private fun FacebookItem(uiState: ProfileSettingUiState, setFacebook: (String) -> Unit) {
    OutlinedTextField(
        value = uiState.profileSetting.facebook,
        onValueChange = { setFacebook(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.facebook)) },
        singleLine = true
    )
}

/**
 * Groups the e-mail entry point and the password field at the end of the form.
 */
@Composable
private fun AccountSection(
    uiState: ProfileSettingUiState,
    clickEmail: () -> Unit,
    setPassword: (String) -> Unit
) {
    Text(text = stringResource(R.string.account),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineLarge)
    Spacer(modifier = Modifier.height(8.dp))
    EmailItem(uiState, clickEmail)
    Spacer(modifier = Modifier.height(8.dp))
    PasswordItem(uiState, setPassword)
}

@Composable
private fun EmailItem(uiState: ProfileSettingUiState, clickEmail: () -> Unit) {
    val focusManager = LocalFocusManager.current
    // The e-mail field is read-only; a tap on it opens the account change screen
    val interactionSource = remember { MutableInteractionSource() }
    // The collector is keyed to the remembered interactionSource, so it runs for as long as this
    // field stays in composition.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            // Only a Release counts. A press that ends in PressInteraction.Cancel, for example
            // when the finger drags away, does not navigate.
            if (it is PressInteraction.Release) {
                // Focus is cleared before navigating, so the field does not keep focus and the
                // keyboard when the user returns.
                focusManager.clearFocus()
                clickEmail()
            }
        }
    }
    // onValueChange ignores all input, so the displayed text always equals the stored email.
    OutlinedTextField(
        value = uiState.profileSetting.email,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.email)) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        interactionSource = interactionSource
    )
}

/**
 * passwordVisible is local UI state, not part of the view model's state. It starts hidden and goes
 * back to hidden whenever this field leaves composition.
 */
@Composable
private fun PasswordItem(uiState: ProfileSettingUiState, setPassword: (String) -> Unit) {
    var passwordVisible by remember { mutableStateOf(false) }
    // Every edit goes to setPassword. The visual transformation only changes how the text is
    // drawn, never the value that is sent.
    OutlinedTextField(
        value = uiState.profileSetting.password,
        onValueChange = { setPassword(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.password)) },
        trailingIcon = {
            val image = if (passwordVisible) Icons.Filled.Visibility
            else Icons.Filled.VisibilityOff
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The icon shows the current mode: Visibility while the text is readable and
                // VisibilityOff while it is masked. Tapping it switches between the two.
                Icon(imageVector = image,
                    contentDescription = stringResource(R.string.password),
                    tint = MaterialTheme.colorScheme.onSurface)
            }
        },
        visualTransformation = if (passwordVisible) VisualTransformation.None
        else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        singleLine = true
    )
}

/**
 * Renders the form with default state inside AppTheme, so MaterialTheme colors and typography
 * resolve as they do in the app.
 */
@Composable
@Preview
private fun ProfileSettingContent_Preview() {
    // The arguments are a default ProfileSettingUiState, a remembered snackbar host and 21 no-op
    // lambdas, all in the same positional order as the real call. Edits in the preview therefore
    // never change the fields.
    AppTheme {
        ProfileSettingContent(
            ProfileSettingUiState(),
            remember { SnackbarHostState() },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
