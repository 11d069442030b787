/*
 * Hosts a Compose profile-entry form inside a Fragment, whose view is a ComposeView that renders
 * RegistrationProfileScreen under AppTheme. The screen reads uiState and a name-validity flow from
 * RegistrationProfileViewModel and passes them down through RegistrationProfileContent and
 * ProfileSection to one item composable per field. Every edit goes back up as a callback to the
 * matching view model setter, and the save button calls attemptSave. Each dropdown item builds
 * parallel label and value lists from a resource array or an enum, and finds the current selection
 * by its index in those lists. One-shot effects from the view model are collected while the
 * lifecycle is at least STARTED and become navigation or a toast.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RegistrationProfileFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the ComposeView's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RegistrationProfileScreen()
                }
            }
        }
    }

    @Composable
    fun RegistrationProfileScreen() {
        // The delegate resolves against the fragment's ViewModelStore, so every recomposition gets
        // the same view model instance and the same state.
        val viewModel: RegistrationProfileViewModel by viewModels()
        val uiState by viewModel.uiState.collectAsState()
        // The initial value of false means the name field shows no error until the flow emits its
        // first value.
        val isNameInvalid by viewModel.isNameInvalid().collectAsState(false)

        // The constant key starts this collector once when the screen enters composition, and
        // cancels it when the screen leaves. flowWithLifecycle pauses collection while the
        // fragment is below STARTED, so navigation and toasts are not attempted in the background.
        LaunchedEffect(true) {
            viewModel.effect.flowWithLifecycle(lifecycle)
                .onEach { msg ->
                    when (msg) {
                        is RegistrationEffect.Navigate -> findNavController().navigate(msg.directions)
                        is RegistrationEffect.Toast -> Toast.makeText(
                            requireContext(),
                            msg.text,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
                .launchIn(this)
        }

        // The arguments are positional, so their order must match RegistrationProfileContent's
        // parameter list exactly. The trailing lambda is onSaveClick.
        RegistrationProfileContent(
            uiState,
            { viewModel.setUnit(it) },
            { viewModel.setUsername(it) },
            isNameInvalid,
            { viewModel.setHeight(it) },
            { viewModel.setWeight(it) },
            { viewModel.setAge(it) },
            { viewModel.setCountry(it) },
            { viewModel.setRace(it) },
            { viewModel.setLanguage(it) }
        ) {
            viewModel.attemptSave()
        }
    }

    /**
     * Every callback defaults to a no-op, so the preview can call this with only a state and a
     * flag.
     */
    @Composable
    fun RegistrationProfileContent(
        uiState: ProfileUiState,
        onUnitChange: (Int) -> Unit = {},
        onUsernameChange: (String) -> Unit = {},
        isNameInvalid: Boolean = false,
        onHeightChange: (Int) -> Unit = {},
        onWeightChange: (Int) -> Unit = {},
        onAgeChange: (Int) -> Unit = {},
        onCountryChange: (Int) -> Unit = {},
        onRaceChange: (Int) -> Unit = {},
        onLanguageChange: (Int) -> Unit = {},
        onSaveClick: () -> Unit = {},
    ) {
        val scrollState = rememberScrollState()

        // The Box lets the button be laid over the scrolling Column rather than placed after it in
        // the scroll.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(16.dp)
            ) {
                ProfileSection(
                    uiState,
                    onUnitChange,
                    onUsernameChange,
                    isNameInvalid,
                    onHeightChange,
                    onWeightChange,
                    onAgeChange,
                    onCountryChange,
                    onRaceChange,
                    onLanguageChange
                )

                // Together with ProfileSection's 64 dp bottom spacer, this leaves room for the
                // last field to scroll above the overlaid button.
                Spacer(Modifier.height(32.dp))
            }

            // Declared after the Column inside the Box, so it is drawn on top and stays pinned to
            // the bottom while the form scrolls.
            Button(
                onClick = onSaveClick,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // While uiState.isLoading is true, a 24 dp spinner replaces the label, and the
                // button keeps its width.
                when (uiState.isLoading) {
                    true -> CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                    )

                    false -> Text(uiState.buttonText)
                }
            }
        }
    }

    @Composable
    fun ProfileSection(
        uiState: ProfileUiState,
        onUnitChange: (Int) -> Unit = {},
        onUsernameChange: (String) -> Unit = {},
        isNameInvalid: Boolean = false,
        onHeightChange: (Int) -> Unit = {},
        onWeightChange: (Int) -> Unit = {},
        onAgeChange: (Int) -> Unit = {},
        onCountryChange: (Int) -> Unit = {},
        onRaceChange: (Int) -> Unit = {},
        onLanguageChange: (Int) -> Unit = {},
    ) {
        Text(
            text = stringResource(R.string.entry_caution_message),
            color = MaterialTheme.colorScheme.error
        )
        Spacer(Modifier.height(8.dp))

        UnitItem(uiState, onUnitChange)

        Spacer(Modifier.height(8.dp))

        NameItem(uiState, onUsernameChange, isNameInvalid)

        Spacer(Modifier.height(8.dp))

        HeightItem(uiState, onHeightChange)

        Spacer(Modifier.height(8.dp))

        WeightItem(uiState, onWeightChange)

        Spacer(Modifier.height(8.dp))

        AgeItem(uiState, onAgeChange)

        Spacer(Modifier.height(8.dp))

        CountriesItem(uiState, onCountryChange)

        Spacer(Modifier.height(8.dp))

        RaceItem(uiState, onRaceChange)

        Spacer(Modifier.height(8.dp))

        LanguageItem(uiState, onLanguageChange)

        Spacer(Modifier.height(64.dp))
    }

    @Composable
    fun UnitItem(
        uiState: ProfileUiState,
        onUnitChange: (Int) -> Unit = {}
    ) {
        val context = LocalContext.current
        // The lists are read once, when this item enters composition. unitValues and unitLabels
        // are paired by index, so the two arrays must have the same length and order.
        val unitValues = remember { context.resources.getIntArray(R.array.unit_values).toList() }
        val unitLabels = remember { context.resources.getStringArray(R.array.unit_labels).toList() }

        // indexOf returns -1 when the stored unit is not among unit_values.
        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.unit),
            selectedIndex = unitValues.indexOf(uiState.profile.unit),
            items = unitLabels,
            values = unitValues,
            onValueChange = onUnitChange,
        )
    }

    @Composable
    fun NameItem(
        uiState: ProfileUiState,
        onUsernameChange: (String) -> Unit = {},
        isNameInvalid: Boolean = false
    ) {
        val username = uiState.profile.username

        // The field is controlled: each keystroke goes to onUsernameChange, and the text changes
        // only when uiState comes back with the new username.
        OutlinedTextField(
            value = username,
            onValueChange = onUsernameChange,
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(stringResource(R.string.user_name))
            },
            trailingIcon = if (isNameInvalid) {
                {
                    Icon(
                        Icons.Default.Error,
                        contentDescription = "Error",
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            } else null,
            supportingText = if (isNameInvalid) {
                { Text(text = stringResource(R.string.required_field_is_error, stringResource(R.string.user_name))) }
            } else null,
            isError = isNameInvalid,
            singleLine = true
        )
    }

    @Composable
    fun HeightItem(
        uiState: ProfileUiState,
        onHeightChange: (Int) -> Unit = {}
    ) {
        val context = LocalContext.current
        val heightInCm =
            remember { context.resources.getIntArray(R.array.height).toList() }
        // The labels start empty and are filled by the effect below after the first composition.
        // On the first frame the Dropdown therefore gets no items, while values already has
        // entries.
        val heightLabels = remember { mutableStateOf(listOf<String>()) }

        // Keyed on the unit, so the labels are rebuilt whenever the unit changes. The underlying
        // values stay in centimetres, so the selected index survives a switch between units.
        LaunchedEffect(uiState.profile.unit) {
            // Only an exact match with unit_cm_in shows centimetres; any other unit value falls
            // through to inches.
            val inCmUnit = context.resources.getInteger(R.integer.unit_cm_in)
            val convertHeight = when (uiState.profile.unit == inCmUnit) {
                true -> { h: Int -> "$h cm" }
                // Example: 180 becomes 180 / 2.54 ≈ 70.866, shown as "70.87 in".
                false -> { h: Int -> "%.2f in".format(h.toInt().toDouble() / 2.54) }
            }
            // Assigning to the state triggers a recomposition that passes the new labels to the
            // Dropdown.
            heightLabels.value = heightInCm.map(convertHeight)
        }

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.height),
            selectedIndex = heightInCm.indexOf(uiState.profile.height),
            items = heightLabels.value,
            values = heightInCm,
            onValueChange = onHeightChange,
        )
    }

    @Composable
    fun WeightItem(
        uiState: ProfileUiState,
        onWeightChange: (Int) -> Unit = {},
    ) {
        val context = LocalContext.current
        val weightInKg =
            remember { context.resources.getIntArray(R.array.weight).toList() }
        // As with height, the labels are empty until the effect below fills them.
        val weightLabels = remember { mutableStateOf(listOf<String>()) }

        LaunchedEffect(uiState.profile.unit) {
            // The comparison is against unit_kg. Any other unit shows pounds.
            val inCmUnit = context.resources.getInteger(R.integer.unit_kg)
            val convertWeight = when (uiState.profile.unit == inCmUnit) {
                true -> { kg: Int -> "$kg kg" }
                // Example: 70 kg becomes 70 × 2.2 = 154.0 and is shown as "154.0 lb". The stored
                // value stays 70.
                false -> { kg: Int -> "%.1f lb".format(kg.toFloat() * 2.2f) }
            }
            weightLabels.value = weightInKg.map(convertWeight)
        }

        // The values stay in kilograms whichever unit is shown, so onWeightChange always receives
        // a kilogram entry from the weight array.
        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.weight),
            selectedIndex = weightInKg.indexOf(uiState.profile.weight),
            items = weightLabels.value,
            values = weightInKg,
            onValueChange = onWeightChange,
        )
    }

    @Composable
    fun AgeItem(
        uiState: ProfileUiState,
        onAgeChange: (Int) -> Unit = {}
    ) {
        val context = LocalContext.current
        // Ages need no unit conversion, so the labels are the same numbers as text and are
        // computed once.
        val age = remember { context.resources.getIntArray(R.array.age).toList() }
        val labels = remember { age.map { age -> age.toString() } }

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.age),
            selectedIndex = age.indexOf(uiState.profile.age),
            items = labels,
            values = age,
            onValueChange = onAgeChange,
        )
    }

    @Composable
    fun CountriesItem(
        uiState: ProfileUiState,
        onCountryChange: (Int) -> Unit = {}
    ) {
        val context = LocalContext.current
        // Both lists are built from Country.values() in the same order, so label i and value i
        // belong to the same constant. Labels are resolved through the context when the item
        // enters composition, and are not rebuilt while it stays composed.
        val countries = remember { Country.values().map { context.getString(it.stringId) } }
        val values = remember { Country.values().map { it.value } }

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.country),
            selectedIndex = uiState.profile.country.ordinal,
            items = countries,
            values = values,
            onValueChange = onCountryChange,
        )
    }

    @Composable
    fun RaceItem(
        uiState: ProfileUiState,
        onRaceChange: (Int) -> Unit = {}
    ) {
        val context = LocalContext.current
        // Built the same way as the country lists, from Race.values() in declaration order.
        val races = remember { Race.values().map { context.getString(it.stringId) } }
        val values = remember { Race.values().map { it.value } }

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.race),
            selectedIndex = uiState.profile.race.ordinal,
            items = races,
            values = values,
            onValueChange = onRaceChange,
        )
    }

    @Composable
    fun LanguageItem(
        uiState: ProfileUiState,
        onLanguageChange: (Int) -> Unit = {}
    ) {
        val context = LocalContext.current
        // Built the same way as the country lists, from Language.values() in declaration order.
        // selectedIndex below relies on ordinal matching that order.
        val langs = remember { Language.values().map { context.getString(it.stringId) } }
        val values = remember { Language.values().map { it.value } }

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.language),
            selectedIndex = uiState.profile.language.ordinal,
            items = langs,
            values = values,
            onValueChange = onLanguageChange,
        )
    }

    @Preview(showSystemUi = true)
    @Composable
    fun ProfileScreen_Preview() {
        AppTheme {
            // Renders the default ProfileUiState with the name error forced on, so the error icon
            // and supporting text can be checked. Every callback is the default no-op.
            RegistrationProfileContent(ProfileUiState(), isNameInvalid = true)
        }
    }
}
