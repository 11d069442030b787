/*
 * Builds a two-step password-change screen in Compose: the user enters an email and asks for a
 * mail to be sent, then enters an auth code and submits it. PasswordChangeScreen wires a
 * PasswordChangeViewModel to the UI. It renders uiState and collects one-off event flows: navEvent
 * turns into navigation to the confirm fragment, and the three error flows turn into snackbars.
 * PasswordChangeContent holds no state and gets its state and callbacks as parameters, which lets
 * the previews drive it with dummy values. MailSentModal is composed while showMailSent is set.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PasswordChangeScreen(model: PasswordChangeViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    // If the context chain holds no activity, checkNotNull throws IllegalStateException with this
    // message. The activity is needed later to find the nav host with the id nav_host_fragment.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    val snackbarHostState = remember { SnackbarHostState() }

    // LaunchedEffect(Unit) starts once on first composition and is cancelled when the screen
    // leaves composition. Each flow gets its own effect because collect suspends while its flow is
    // active, so a second collect in the same block would never be reached.
    LaunchedEffect(Unit) {
        // Each emitted auth key is put in the bundle under "auth_key", so the confirm destination
        // must read the same key.
        model.navEvent.collect { authKey ->
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_passwordChangeFragment_to_passwordChangeConfirmFragment,
                bundleOf("auth_key" to authKey)
            )
        }
    }
    LaunchedEffect(Unit) {
        model.emailMissing.collect {
            // Dismissing the snackbar on screen first lets this message replace one from another
            // error flow instead of queueing behind it. showSnackbar suspends until its own
            // snackbar is gone, so this collector pauses while it is shown.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                context.getString(R.string.password_change_mail_missing_message),
                duration = SnackbarDuration.Short,
                withDismissAction = false)
        }
    }
    LaunchedEffect(Unit) {
        model.authCodeMissing.collect {
            // Uses the same replace-then-show order as the missing-email message.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                context.getString(R.string.password_change_auth_code_missing_message),
                duration = SnackbarDuration.Short,
                withDismissAction = false)
        }
    }
    LaunchedEffect(Unit) {
        model.invalidAuthCode.collect {
            // Uses the same replace-then-show order, for an auth code the view model rejected.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                context.getString(R.string.invalid_auth_code_message),
                duration = SnackbarDuration.Short,
                withDismissAction = false)
        }
    }

    // Back pops the nav back stack of the same nav host that navEvent navigates on.
    PasswordChangeContent(
        uiState = state,
        snackbarHostState = snackbarHostState,
        setEmail = { model.setEmail(it) },
        setAuthCode = { model.setAuthCode(it) },
        onSendMailClick = { model.sendMail() },
        onSendCodeClick = { model.sendCode() },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() })
    // The dialog is drawn over the content while the flag is set. It leaves only once uiState
    // comes back with showMailSent false, so dismissal depends on hideMailSent updating the state.
    if(state.showMailSent){
        MailSentModal {
            model.hideMailSent()
        }
    }
}

/**
 * The opt-in is required because TopAppBar and its scroll-behavior APIs are marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PasswordChangeContent(
    uiState: PasswordChangeUiState,
    snackbarHostState: SnackbarHostState,
    setEmail: (TextFieldValue) -> Unit,
    setAuthCode: (TextFieldValue) -> Unit,
    onSendMailClick: () -> Unit,
    onSendCodeClick: () -> Unit,
    back: () -> Unit
){
    val appBarState = rememberTopAppBarState()
    // The bar hides as content scrolls up and comes back on any downward scroll. It sees scrolling
    // only through the nestedScroll connection attached to the Scaffold below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(appBarState)
    // imePadding shrinks the scaffold by the keyboard height so the fields stay reachable. The
    // safeDrawing insets turn into the innerPadding that the content applies.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.password_change_topbar_title))
                },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = stringResource(R.string.desc_back_button)
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }) { innerPadding ->

        val focusManager = LocalFocusManager.current

        // verticalScroll comes before both paddings, so the padding is part of the scrolled
        // content rather than a fixed frame. A tap on empty space clears focus, which closes the
        // soft keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(16.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.password_change_step1)
            )
            // The email is passed by position as the value. TextFieldValue carries cursor and
            // selection, so the view model receives and must return the whole value, not just the
            // text.
            OutlinedTextField(
                uiState.email,
                onValueChange = setEmail,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.mail_address_text_field_label)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                singleLine = true
            )
            Button(
                onClick = onSendMailClick,
                modifier = Modifier.fillMaxWidth(),
                content = { Text(stringResource(R.string.password_change_send_mail_button)) }
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.password_change_step2))
            // KeyboardType.Number only picks the soft keyboard layout and does not filter input.
            // Pasted or hardware-typed non-digits still reach setAuthCode.
            OutlinedTextField(
                value = uiState.authCode,
                onValueChange = setAuthCode,
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = stringResource(R.string.authcode_textfield_label))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = true
            )
            Button(
                onClick = onSendCodeClick,
                content = { Text(stringResource(R.string.password_change_send_code_button)) },
                modifier = Modifier.fillMaxWidth()
                )
        }
    }
}
@Composable
internal fun MailSentModal(
    onDismiss: () -> Unit
) {
    // Tapping outside, pressing back and pressing OK all call the same onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.ok_button))
            }
        },
        text = {
            Text(stringResource(R.string.mail_sent_message))
        }
    )
}


@Preview
@Composable
private fun PasswordChangeContentPreview(){
    // Only email and authCode are set here. Every other field of PasswordChangeUiState keeps its
    // constructor default.
    val dummyState = PasswordChangeUiState(
        email = TextFieldValue("sample@example.com"),
        authCode = TextFieldValue("123456")
    )

    AppTheme {
        Surface {
            PasswordChangeContent(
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

@Preview
@Composable
private fun SendMailModal_Preview(){
    AppTheme {
        // The empty lambda makes dismissal a no-op, so the dialog stays in the preview.
        MailSentModal {

        }
    }
}
