/*
 * Builds the settings screen: SettingScreen binds a SettingViewModel's uiState and events to the
 * stateless SettingContent, which lays out six setting sections and a floating save button. Data
 * flows one way: each section reads its value from SettingUiState and sends edits back through a
 * setter lambda to the matching model method, and the new state then flows back in through
 * uiState. Saving is a separate step: the button calls model.save(), and a snackbar is shown each
 * time model.saved emits. A premium modal is layered on top whenever state.showPremiumInduction is
 * true.
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.profile.presentation.premium.PremiumInductionModal
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun SettingScreen(model: SettingViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // The screen must be hosted inside an Activity, because both navigation callbacks find the nav
    // controller through it; if no Activity is found, error() throws IllegalStateException during
    // composition.
    val activity = context.findActivity() ?: error("activity not found")
    val state by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The Unit key starts this collector once, when the screen enters composition, and keeps it
    // for as long as the screen stays composed. showSnackbar suspends until the message is
    // dismissed or times out, so a second save event is handled only after the current snackbar
    // has finished.
    LaunchedEffect(Unit) {
        model.saved.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.saved))
        }
    }
    // Confirm navigates to the payment destination first and then clears the flag. Both confirm
    // and dismiss must call hidePremiumInduction, or the modal is recomposed again on the next
    // frame.
    if (state.showPremiumInduction) PremiumInductionModal(
        onConfirm = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_paymentFragment)
            model.hidePremiumInduction()
        },
        onDismiss = { model.hidePremiumInduction() }
    )
    // These lambdas are passed by position, so their order must match SettingContent's parameters.
    // The three (Boolean) -> Unit setters (popular user, ad, user protection) would still compile
    // if swapped, which would silently send each switch to the wrong model method.
    SettingContent(
        state, snackbarHostState,
        { model.setPublicBreeding(it) },
        { model.setIsJoinPopularUser(it) },
        { model.setMatchMessage(it) },
        { model.setIsShowAd(it) },
        { model.setUnitSystem(it) },
        { model.setIsUserProtection(it) },
        { model.save() },
        { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

/**
 * isImeVisible needs ExperimentalLayoutApi, and TopAppBar with enterAlwaysScrollBehavior needs
 * ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun SettingContent(
    state: SettingUiState = SettingUiState(),
    snackbarHostState: SnackbarHostState,
    setPublicBreeding: (PublicBreeding) -> Unit,
    setIsJoinPopularUser: (Boolean) -> Unit,
    setMatchMessage: (String) -> Unit,
    setIsShowAd: (Boolean) -> Unit,
    setUnitSystem: (UnitSystem) -> Unit,
    setIsUserProtection: (Boolean) -> Unit,
    save: () -> Unit,
    back: () -> Unit
) {
    // With enterAlways, the top bar slides away as the content scrolls up and comes back on any
    // downward scroll. It gets those scroll deltas only because the Scaffold's nestedScroll
    // connection sits above the verticalScroll Column.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        // 保存ボタンに重ならないよう下に余白を取る
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                modifier = Modifier.padding(bottom = ButtonDefaults.MinHeight + 16.dp)
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // A tap that reaches the Box without being consumed by a child, such as the text field or
        // a switch, clears focus. That closes the keyboard, which in turn brings the save button
        // back through the AnimatedVisibility below.
        val focusManager = LocalFocusManager.current
        Box(
            modifier = Modifier
                .padding(it)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
        ) {
            // The two paddings add up to a bottom inset of 16 + (ButtonDefaults.MinHeight + 16)
            // dp. At minimum height this equals the floating button's height plus its 16dp padding
            // on each side, so the last section can be scrolled clear of the button.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .padding(bottom = ButtonDefaults.MinHeight + 16.dp)
            ) {
                // Each section emits a Card, a Spacer and a description Text as sibling children
                // of this Column. The call resolves to the private composable PublicBreeding and
                // not the enum of the same name, because the enum has no callable constructor.
                PublicBreeding(state, setPublicBreeding)
                Spacer(modifier = Modifier.height(48.dp))

                JoinPopularUser(state, setIsJoinPopularUser)
                Spacer(modifier = Modifier.height(48.dp))

                MatchMessage(state, setMatchMessage)
                Spacer(modifier = Modifier.height(48.dp))

                Advertisement(state, setIsShowAd)
                Spacer(modifier = Modifier.height(48.dp))

                UnitSystem(state, setUnitSystem)
                Spacer(modifier = Modifier.height(48.dp))

                UserProtection(
                    state,
                    setIsUserProtection
                )
            }

            // The button is hidden while the keyboard is open, so it does not ride up on the IME
            // padding over the text field. The Column's bottom padding stays in place either way.
            AnimatedVisibility(
                visible = !WindowInsets.isImeVisible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Changing a section only calls a model setter. Persisting happens only when this
                // button calls save, and the "saved" snackbar comes from the collector in
                // SettingScreen, not from this click.
                Button(
                    onClick = save,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text(text = stringResource(R.string.save))
                }
            }
        }
    }
}

@Composable
private fun PublicBreeding(
    state: SettingUiState = SettingUiState(),
    function: (PublicBreeding) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.setting_breeding), style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(8.dp))

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // selectedIndex is the enum ordinal while labels come in resource order, so
                // public_breeding_labels must list its entries in PublicBreeding's ordinal order
                // for the right label to be shown. Whatever Int the Dropdown hands to
                // onValueChange is turned back into the enum by PublicBreeding.find.
                Dropdown(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.setting_public),
                    selectedIndex = state.publicBreeding.ordinal,
                    labels = stringArrayResource(R.array.public_breeding_labels).toList(),
                    values = listOf(
                        PublicBreeding.FOLLOW.ordinal,
                        PublicBreeding.FOLLOWER.ordinal,
                        PublicBreeding.BOTH.ordinal
                    ),
                    onValueChange = remember(function) { { function(PublicBreeding.find(it)) } }
                )
            }
        }
    }
    // The spacer and the description sit outside the Card, so they are laid out in the caller's
    // Column directly below the card.
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = stringResource(R.string.description_setting_breeding))
}

@Composable
private fun JoinPopularUser(
    state: SettingUiState = SettingUiState(),
    function: (Boolean) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.setting_popular),
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(8.dp))

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.setting_popular_user_lottery))
                // The weighted spacer takes all remaining width, which pushes the switch to the
                // end of the row regardless of the label's length.
                Spacer(modifier = Modifier.weight(1f))
                Switch(
                    checked = state.isJoinPopularUser,
                    onCheckedChange = remember(function) { { function(it) } }
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = stringResource(R.string.description_setting_popular))
}

@Composable
private fun MatchMessage(
    state: SettingUiState = SettingUiState(),
    function: (String) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.setting_match), style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(8.dp))

            // The field is controlled: it displays state.matchMessage, so a keystroke appears only
            // after function updates the model and the new state recomposes this field.
            OutlinedTextField(
                value = state.matchMessage,
                onValueChange = remember(function) { { function(it) } },
                supportingText = { Text(text = "${state.matchMessage.length}") },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = stringResource(R.string.description_setting_match))
}

@Composable
private fun Advertisement(
    state: SettingUiState = SettingUiState(),
    function: (Boolean) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.setting_ad),style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
                ) {
                Text(text = stringResource(R.string.setting_show_ad))
                Spacer(modifier = Modifier.weight(1f))
                Switch(
                    checked = state.isShowAd,
                    onCheckedChange = remember(function) { { function(it) } }
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = stringResource(R.string.description_setting_ad))
}

@Composable
private fun UnitSystem(
    state: SettingUiState = SettingUiState(),
    function: (UnitSystem) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.unit), style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(8.dp))

            // Like the breeding dropdown, selectedIndex is UnitSystem's ordinal, so unit_labels
            // and unit_values must be ordered to match the enum's ordinals. The chosen Int is
            // mapped back to the enum by UnitSystem.find.
            Dropdown(
                modifier = Modifier.fillMaxWidth(),
                label = "",
                selectedIndex = state.unitSystem.ordinal,
                labels = stringArrayResource(R.array.unit_labels).toList(),
                values = integerArrayResource(R.array.unit_values).toList(),
                onValueChange = remember(function) { { function(UnitSystem.find(it)) } }
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = stringResource(R.string.description_setting_unit))
}

@Composable
private fun UserProtection(
    state: SettingUiState = SettingUiState(),
    function: (Boolean) -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.user_protection),
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the other rows, the label itself takes the weight, so a long label wraps
                // instead of pushing the switch aside. The 8dp spacer keeps a fixed gap before the
                // switch.
                Text(
                    text = stringResource(R.string.display_media_that_may_contain_sensitive_content),
                    modifier = Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.width(8.dp))

                Switch(
                    checked = state.isUserProtection,
                    onCheckedChange = remember(function) { { function(it) } }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SettingContent_Preview() {
    AppTheme {
    }
}
