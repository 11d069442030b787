/*
 * Builds the notification settings screen in Jetpack Compose. The screen composable gets its view
 * model from Hilt, collects the model's uiState, and passes that state with one callback per
 * control to a stateless content composable. That content lays out setting cards in a scrolling
 * column with a save button pinned to the bottom. Control flows one way: every switch, the
 * dropdown and the save button call back into the model, and each value the model emits on success
 * shows a snackbar. The preview feeds the same content fixed state and no-op callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.notification_setting.data.NotifyType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Entry composable: it ties the model's state, success events and navigation to the stateless
 * NotificationSettingsContent below.
 */
@Composable
fun NotificationSettingScreen(
    model: NotificationSettingsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this screen each time the model's uiState emits, so every switch
    // reflects the model's latest value.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException with the message "activity not found" if the
    // context has no activity; the back callback needs that activity to reach its nav controller.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // remember keeps one SnackbarHostState across recompositions, so the collector below and the
    // Scaffold's host share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // With a Unit key the effect starts once when the screen enters composition and is cancelled
    // when it leaves, so success events are only shown while the screen is present.
    LaunchedEffect(Unit) {
        // collect runs its block one value at a time and showSnackbar suspends until the snackbar
        // goes away, so the next success value is handled only after the current snackbar closes.
        model.success.collect {
            // stringResource can only be called during composition, so the coroutine reads the
            // text through context.getString instead.
            snackbarHostState.showSnackbar(context.getString(R.string.success))
        }
    }

    // Each callback wraps a model method; toggleAppeal is wired to toggleHowlingAppeal, and back
    // pops the fragment nav graph hosted in R.id.nav_host_fragment.
    NotificationSettingsContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        setNotifyType = { model.setNotifyType(it) },
        toggleLike = { model.toggleLike() },
        toggleFavorite = { model.toggleFavorite() },
        toggleBreeding = { model.toggleBreeding() },
        toggleMessage = { model.toggleMessage() },
        toggleMatching = { model.toggleMatching() },
        toggleAppeal = { model.toggleHowlingAppeal() },
        toggleNews = { model.toggleNews() },
        toggleAlbumRequest = { model.toggleAlbumRequest() },
        toggleAlbumResponse = { model.toggleAlbumResponse() },
        toggleDisplayMessageOnPushNotification = { model.toggleDisplayMessageOnPushNotification() },
        toggleVibration = { model.toggleVibration() },
        toggleAlbumRequestNotification = { model.toggleAlbumRequestNotification() },
        save = { model.save() },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
    )
}

/**
 * Stateless layout that takes all state and callbacks as parameters, which lets the preview render
 * it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsContent(
    uiState: NotificationSettingUiState,
    snackbarHostState: SnackbarHostState,
    setNotifyType: (NotifyType) -> Unit,
    toggleLike: () -> Unit,
    toggleFavorite: () -> Unit,
    toggleBreeding: () -> Unit,
    toggleMessage: () -> Unit,
    toggleMatching: () -> Unit,
    toggleAppeal: () -> Unit,
    toggleNews: () -> Unit,
    toggleAlbumRequest: () -> Unit,
    toggleAlbumResponse: () -> Unit,
    toggleDisplayMessageOnPushNotification: () -> Unit,
    toggleVibration: () -> Unit,
    toggleAlbumRequestNotification: () -> Unit,
    save: () -> Unit,
    back: () -> Unit,
) {
    // enterAlwaysScrollBehavior collapses the top bar while content scrolls up and brings it back
    // on any downward scroll; rememberTopAppBarState keeps the bar's offset across recompositions.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // The nestedScroll connection lets the scroll behaviour see the column's scrolling. The
    // snackbar host is lifted 56dp so snackbars sit above the pinned save button, and safeDrawing
    // insets keep content clear of system bars and cutouts.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.shadow(
                    elevation = 4.dp,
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
        snackbarHost = { SnackbarHost(snackbarHostState, modifier = Modifier.padding(bottom = 56.dp)) },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The Column scrolls inside the Box while the Button is a sibling aligned to the
            // bottom, so the button stays put as the cards scroll beneath it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This calls the NotifyType composable defined below; Kotlin tells it apart from
                // the NotifyType enum by its two arguments.
                NotifyType(uiState, setNotifyType)
                Text(stringResource(R.string.notification_setting_description_email_notification))
                Spacer(Modifier.height(32.dp))
                // The arguments are positional and follow ShowNotification's parameter order, so
                // reordering either list would wire switches to the wrong toggles.
                ShowNotification(uiState, toggleLike, toggleFavorite, toggleBreeding, toggleMessage, toggleMatching, toggleAppeal, toggleNews, toggleAlbumRequest, toggleAlbumResponse)
                Text(stringResource(R.string.notification_setting_remarks_operator_message))
                Text(stringResource(R.string.notification_setting_remarks_news_notification))
                Spacer(Modifier.height(24.dp))
                PushNotification(uiState, toggleDisplayMessageOnPushNotification)
                Text(stringResource(R.string.setting_notification_display_message_on_push_notification_description))
                Spacer(Modifier.height(8.dp))
                Vibration(uiState, toggleVibration)
                Text(stringResource(R.string.in_app_vibration_description))
                Spacer(Modifier.height(24.dp))
                NotificationScreen(uiState, toggleAlbumRequestNotification)
                Text(stringResource(R.string.setting_notification_display_album_request_notification_description))
                Spacer(modifier = Modifier.height(56.dp)) // for button height
            }
            // 保存ボタンを下部に固定
            Button(
                onClick = save,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

/**
 * Card holding the single dropdown that chooses how notifications are delivered.
 */
@Composable
fun NotifyType(uiState: NotificationSettingUiState, setNotifyType: (NotifyType) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
        )
    ) {
        Box(modifier = Modifier.padding(16.dp)) {
            // Only PUSH and MAIL are offered, and their order here sets the order of the dropdown
            // entries.
            val items = listOf(NotifyType.PUSH, NotifyType.MAIL)
            // Enum ordinals serve as the int values. For example, with notifyType MAIL,
            // selectedValue is MAIL.ordinal, which sits at position 1 in values because MAIL is
            // second in items. A picked value goes through NotifyType.find before reaching
            // setNotifyType.
            NotificationSettingDropDownItem(
                        titleLabel = stringResource(R.string.setting_notification_type),
                        dropdownLabel = "",
                        selectedValue = uiState.notifyType.ordinal,
                        labels = items.map { stringResource(it.stringId) },
                        values = items.map { it.ordinal },
                        onValueChange = { setNotifyType(NotifyType.find(it)) }
                    )
        }
    }
}

/**
 * Card with nine switches, each bound to one Boolean field of the state and one toggle callback.
 */
@Composable
fun ShowNotification(
    state: NotificationSettingUiState = NotificationSettingUiState(),
    toggleLike: () -> Unit,
    toggleFavorite: () -> Unit,
    toggleBreeding: () -> Unit,
    toggleMessage: () -> Unit,
    toggleMatching: () -> Unit,
    toggleAppeal: () -> Unit,
    toggleNews: () -> Unit,
    toggleAlbumRequest: () -> Unit,
    toggleAlbumResponse: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
        )
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            Text(stringResource(R.string.show_notification_title), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            // The lambda adapts a () -> Unit toggle to the switch's (Boolean) -> Unit and drops
            // the checked value. The switch therefore moves only when the model emits state with
            // the field flipped.
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_like), state.like, { toggleLike() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_favorite), state.favorite, { toggleFavorite() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_breeding), state.breeding, { toggleBreeding() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_message), state.message, { toggleMessage() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_matching), state.matching, { toggleMatching() })
            // The appeal label and callback are bound to the state's howlingAppeal field.
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_appeal), state.howlingAppeal, { toggleAppeal() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_news), state.news, { toggleNews() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_album_request), state.albumRequest, { toggleAlbumRequest() })
            NotificationSettingSwitchItem(stringResource(R.string.show_notification_album_response), state.albumResponse, { toggleAlbumResponse() })
        }
    }
}

/**
 * Card with a header and one switch for displayMessageOnPushNotification.
 */
@Composable
fun PushNotification(
    uiState: NotificationSettingUiState,
    toggleDisplayMessageOnPushNotification: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
        )
    ) {
        Column(Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            Text(stringResource(R.string.setting_notification_display_message_on_push_notification_header),
                style = MaterialTheme.typography.titleLarge
            )
            NotificationSettingSwitchItem(stringResource(R.string.setting_notification_display_message_on_push_notification),
                uiState.displayMessageOnPushNotification,
                { toggleDisplayMessageOnPushNotification() }
            )
        }
    }
}

/**
 * Card with one switch bound to state.vibration; the state parameter defaults to a fresh
 * NotificationSettingUiState.
 */
@Composable
fun Vibration(
    state: NotificationSettingUiState = NotificationSettingUiState(),
    toggleVibration: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
        )
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            NotificationSettingSwitchItem(
                stringResource(R.string.in_app_vibration),
                state.vibration,
                { toggleVibration() }
            )
        }
    }
}

/**
 * Despite its name this is a card, not a screen: a header and one switch bound to
 * uiState.albumRequestNotify.
 */
@Composable
fun NotificationScreen(uiState: NotificationSettingUiState, toggleAlbumRequestNotification: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                stringResource(R.string.setting_notification_notification_screen_contents),
                style = MaterialTheme.typography.titleLarge
            )
            NotificationSettingSwitchItem(
                stringResource(R.string.setting_notification_display_album_request_notification),
                uiState.albumRequestNotify,
                { toggleAlbumRequestNotification() }
            )
        }
    }
}

/**
 * Shared row for every switch in this screen: the label and a Material3 Switch whose checked value
 * comes only from the caller.
 */
@Composable
fun NotificationSettingSwitchItem(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all width the switch does not use, so the switch stays at the
        // right edge and long labels wrap.
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked, onCheckedChange)
    }
}

/**
 * Titled wrapper around Dropdown that translates a selected value into the index Dropdown takes.
 */
@Composable
fun NotificationSettingDropDownItem(
    titleLabel: String,
    dropdownLabel: String,
    selectedValue: Int,
    labels: List<String>,
    values: List<Int>,
    onValueChange: (Int) -> Unit,
) {
    Column {
        Text(
            titleLabel,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(8.dp))

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = dropdownLabel,
            selectedIndex = values.indexOf(selectedValue),
            labels = labels,
            values = values,
            onValueChange = onValueChange,
        )
    }
}

// Preview
@Preview(name = "Phone", device = "spec:width=360dp,height=640dp,dpi=480")
@Preview(name = "Foldable", device = "spec:width=673dp,height=841dp,dpi=440")
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240")
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun NotificationSettings_Preview() {
    // Mixed true and false values let the preview show both switch positions at once.
    val dummyState = NotificationSettingUiState(
        notifyType = NotifyType.PUSH,
        like = true,
        favorite = false,
        breeding = true,
        message = false,
        matching = true,
        howlingAppeal = true,
        news = false,
        albumRequest = true,
        albumResponse = false,
        displayMessageOnPushNotification = true,
        vibration = false,
        albumRequestNotify = true
    )

    // AppTheme and Surface give the preview the app's colour scheme and a themed background, which
    // matters for the dark mode variant.
    AppTheme {
        Surface {
            // All callbacks are no-ops and the state is fixed, so tapping controls in the preview
            // changes nothing.
            NotificationSettingsContent(
                uiState = dummyState,
                snackbarHostState = remember { SnackbarHostState() },
                setNotifyType = {},
                toggleLike = {},
                toggleFavorite = {},
                toggleBreeding = {},
                toggleMessage = {},
                toggleMatching = {},
                toggleAppeal = {},
                toggleNews = {},
                toggleAlbumRequest = {},
                toggleAlbumResponse = {},
                toggleDisplayMessageOnPushNotification = {},
                toggleVibration = {},
                toggleAlbumRequestNotification = {},
                save = {},
                back = {},
            )
        }
    }
}
