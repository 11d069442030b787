/*
 * Builds the invite screen in Compose. InviteScreen collects InviteViewModel's uiState and two
 * event streams, turns each event into a short snackbar, and passes state and callbacks to the
 * stateless InviteContent. Typing goes to setEmail, while the INVITE button only asks the view
 * model to show a confirmation dialog. In this file sendInvite is called only from that dialog's
 * OK, after the flag is cleared. Back pops the navigation stack of the activity's
 * nav_host_fragment. The preview functions render the content and the dialog with fixed data and
 * no-op callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.invite.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun InviteScreen(
    inviteViewModel: InviteViewModel = hiltViewModel()
) {
    val uiState by inviteViewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The screen needs a real activity for back navigation, so composing it where the context does
    // not resolve to one throws IllegalStateException instead of failing later on a back tap.
    val activity = context.findActivity() ?: error("activity not found")

    // remember keeps a single SnackbarHostState across recompositions, and both effects and the
    // Scaffold's SnackbarHost share it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Show email missing error
    LaunchedEffect(Unit) {
        inviteViewModel.emailMissing.collect {
            // showSnackbar suspends until its snackbar ends and queues behind one already showing,
            // so dismissing the current one first lets this message appear at once, even if the
            // other collector's snackbar is up.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                context.getString(R.string.invite_mail_missing_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    // Show success message
    LaunchedEffect(Unit) {
        inviteViewModel.success.collect {
            // Same as above: a success message replaces any visible snackbar rather than waiting
            // behind it.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                context.getString(R.string.invite_complete_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    InviteContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        setEmail = inviteViewModel::setEmail,
        onInviteClick = inviteViewModel::showSendInviteConfirm,
        back = {
            val findNavController = activity.findNavController(R.id.nav_host_fragment)
            findNavController.popBackStack()
        }
    )

    // The dialog lives only while the state flag is true. Both buttons clear the flag first, so
    // the dialog closes on the next recomposition whatever sendInvite then does.
    if (uiState.showSendInviteConfirm) {
        InviteConfirmModal(
            onConfirm = {
                inviteViewModel.hideSendInviteConfirm()
                inviteViewModel.sendInvite()
            },
            onDismiss = {
                inviteViewModel.hideSendInviteConfirm()
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InviteContent(
    uiState: InviteUiState,
    snackbarHostState: SnackbarHostState,
    setEmail: (TextFieldValue) -> Unit,
    onInviteClick: () -> Unit,
    back: () -> Unit
) {
    val topAppBarState = rememberTopAppBarState()
    // With enterAlwaysScrollBehavior the bar hides as content scrolls up and comes back on any
    // scroll down. It only sees scroll events through the nestedScroll modifier on the Scaffold
    // below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        contentWindowInsets = WindowInsets.safeDrawing,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .shadow(
                        4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    ),
                title = { Text("Invite") },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        val focusManager = LocalFocusManager.current
        // Modifier order matters. Scaffold padding goes outside the scroll so content stays clear
        // of the bars, the 16.dp padding sits inside the scrolling area, and a tap on empty space
        // clears focus to close the keyboard.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        focusManager.clearFocus() // keyboard off.
                    })
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field works on TextFieldValue, so cursor and selection round-trip through the
            // view model along with the text.
            OutlinedTextField(
                value = uiState.email,
                onValueChange = setEmail,
                label = { Text("Your Email:") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                modifier = Modifier.fillMaxWidth()
            )
            // Focus is cleared before the callback so the keyboard closes before the confirmation
            // dialog shows.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    onInviteClick()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("INVITE")
            }

            Text(
                stringResource(R.string.invite_description),
            )
        }
    }
}

@Composable
private fun InviteConfirmModal(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside the dialog or pressing back calls onDismiss, which does the same as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text("OK") } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
        text = { Text(stringResource(R.string.invite_confirm_message)) }
    )
}

/**
 * Preview of the form filled with a sample address. Its own remembered SnackbarHostState never
 * shows anything.
 */
@Preview
@Composable
private fun InviteContent_Preview() {
    AppTheme {
        InviteContent(
            uiState = InviteUiState(email = TextFieldValue("sample@example.com")),
            snackbarHostState = remember { SnackbarHostState() },
            setEmail = {},
            onInviteClick = {},
            back = {}
        )
    }
}

/**
 * Preview of the confirmation dialog alone, with buttons that do nothing.
 */
@Preview
@Composable
private fun InviteConfirmModal_Preview() {
    AppTheme {
        InviteConfirmModal(
            onConfirm = {},
            onDismiss = {}
        )
    }
}
