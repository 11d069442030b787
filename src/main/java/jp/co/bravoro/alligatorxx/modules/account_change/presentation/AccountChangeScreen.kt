/*
 * Builds the two-step email address change screen: the user sends a mail to a new address, then
 * submits the auth code it contains. AccountChangeScreen reads the view model's UI state and four
 * one-shot event flows, and turns each event into a snackbar. It passes the state and view model
 * calls as lambdas into the stateless AccountChangeContent, so previews can render that layout
 * without a view model. MailSentModal appears while the state's isMailSent is true, and only its
 * dismissal, through hideMailSent, clears that flag here.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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

/**
 * Must be hosted inside an activity, since the back action pops the nav controller that it finds
 * on the activity under R.id.nav_host_fragment.
 */
@Composable
fun AccountChangeScreen(
    model: AccountChangeViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function on every new uiState value, and the body reads it
    // through state.value.
    val state = model.uiState.collectAsState()

    val context = LocalContext.current
    // checkNotNull throws IllegalStateException with "activity not found" when findActivity
    // returns null, so the screen fails at once rather than later on back.
    val activity = checkNotNull(context.findActivity()) {
        "activity not found"
    }

    // remember keeps one SnackbarHostState across recompositions, so all four collectors and the
    // Scaffold's SnackbarHost share the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    // A Unit key starts each collector once when the screen enters composition and cancels it when
    // the screen leaves, so recomposition never restarts it. The four run side by side.
    LaunchedEffect(Unit) {
        model.emailMissing.collect {
            // Dismissing the current snackbar first makes a new event replace the visible message
            // instead of queueing behind it. showSnackbar suspends until its snackbar is gone, so
            // this collector takes no further emission until then.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.password_change_mail_missing_message),
                duration = SnackbarDuration.Short
            )
        }
    }
    LaunchedEffect(Unit) {
        // Same replace-then-show pattern as above, for a missing auth code.
        model.authCodeMissing.collect {
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.password_change_auth_code_missing_message),
                duration = SnackbarDuration.Short
            )
        }
    }
    LaunchedEffect(Unit) {
        // Same pattern, for an auth code the view model rejects.
        model.invalidAuthCode.collect {
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.invalid_auth_code_message),
                duration = SnackbarDuration.Short
            )
        }
    }
    LaunchedEffect(Unit) {
        // Same pattern, for a completed change.
        model.success.collect {
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.mail_address_change_success_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    // Each lambda forwards straight to the view model, so the content itself holds no state of its
    // own.
    AccountChangeContent(
        uiState = state.value,
        snackbarHostState = snackbarHostState,
        setEmail = {model.setEmail(it)},
        setAuthCode = {model.setAuthCode(it)},
        onSendMailClick = {model.sendEmail()} ,
        onSendCodeClick = {model.sendCode()},
        back = {activity.findNavController(R.id.nav_host_fragment).popBackStack()}
    )

    // The dialog stays on screen until the view model sets isMailSent back to false.
    if (state.value.isMailSent) {
        MailSentModal(
            onDismiss = { model.hideMailSent() }
        )
    }
}

/**
 * The opt-in is required because TopAppBar and its scroll behavior are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountChangeContent(
    uiState: AccountChangeUiState,
    snackbarHostState: SnackbarHostState,
    setEmail: (TextFieldValue) -> Unit,
    setAuthCode: (TextFieldValue) -> Unit,
    onSendMailClick: () -> Unit,
    onSendCodeClick: () -> Unit,
    back: () -> Unit
) {
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar slides away as content scrolls down and comes back on any upward
    // scroll. It only reacts because the Scaffold's modifier attaches its nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    // safeDrawing insets plus imePadding keep the content clear of the system bars and of the
    // on-screen keyboard.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.title_mail_address_change)) },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding()
    ) { padding ->

        val focusManager = LocalFocusManager.current

        // Modifier order matters here: the Scaffold padding is applied outside the scroll, so it
        // stays fixed. The 16.dp padding sits inside the scrolling content. CenterVertically
        // centres the column only when it is shorter than the screen.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                // Tapping outside the fields clears focus and hides the keyboard
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
        ) {
            Text(stringResource(R.string.mail_address_change_step1))
            // The field shows only uiState.email, so an edit appears only once setEmail stores it
            // and the state emits again. TextFieldValue carries the cursor and selection along
            // with the text.
            OutlinedTextField(
                value = uiState.email,
                label = { Text(text = stringResource(R.string.insert_a_new_mail_address)) },
                onValueChange = setEmail,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Focus is cleared before sending so the keyboard closes when the mail request starts.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    onSendMailClick()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.mail_send_button))
            }

            Spacer(Modifier.height(8.dp))

            Text(stringResource(R.string.mail_address_change_step2))
            // KeyboardType.Number only chooses the keyboard layout. It does not stop other
            // characters from being entered or pasted.
            OutlinedTextField(
                value = uiState.authCode,
                label = { Text(text = stringResource(R.string.insert_auth_code)) },
                onValueChange = setAuthCode,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Unlike the mail button, this button does not clear focus before calling
            // onSendCodeClick.
            Button(
                onClick = onSendCodeClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.mail_address_change_send_button))
            }
        }
    }
}

@Composable
internal fun MailSentModal(
    onDismiss: () -> Unit
) {
    // A tap outside the dialog, the back key and the OK button all route to onDismiss. The
    // dialog's visibility is decided by the caller's state.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onDismiss() }
            ) {
                Text(text = "OK")
            }
        },
        text = { Text(text = stringResource(R.string.mail_send_modal_message)) }
    )
}

@Preview(showBackground = true)
@Composable
private fun AccountChangeContent_Preview() {
    // Fields that are not passed take their declared defaults from AccountChangeUiState.
    val dummyState = AccountChangeUiState(
        email = TextFieldValue("sample@example.com"),
        authCode = TextFieldValue("123456")
    )

    AppTheme {
        Surface {
            // The callbacks are no-ops, and the new SnackbarHostState is never given a message, so
            // this preview shows only the static layout.
            AccountChangeContent(
                uiState = dummyState,
                snackbarHostState = SnackbarHostState(),
                setEmail = {},
                setAuthCode = {},
                onSendMailClick = {},
                onSendCodeClick = {},
                back = {}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MailSentModal_Preview() {
    AppTheme {
        // onDismiss does nothing here, so the dialog stays visible in the preview.
        MailSentModal(
            onDismiss = {}
        )
    }
}
