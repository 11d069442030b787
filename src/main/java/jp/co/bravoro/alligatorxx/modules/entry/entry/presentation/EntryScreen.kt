/*
 * Builds a Compose screen where the user types an email address and submits it through
 * EntryViewModel. EntryScreen collects the view model's uiState and two event flows, invalidEmail
 * and close, and shows modals while their flags are set. It passes the layout to EntryContent,
 * giving it only callbacks, so EntryContent holds no logic of its own. When close emits, the
 * current email is written into the previous back stack entry's savedStateHandle under "email"
 * before the screen pops, so that earlier screen can read the address.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun EntryScreen(model: EntryViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // If findActivity returns null, composition stops with an IllegalStateException, because every
    // navigation call below needs the activity's NavController.
    val activity = context.findActivity() ?: error("activity not found")
    // The delegated `by` property reads the State each time it is used, so lambdas that run later
    // see the latest uiState rather than a copy taken at composition.
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // With the Unit key, this collector starts once when the screen enters composition and lasts
    // until it leaves. showSnackbar suspends until the snackbar is dismissed, so a second emission
    // waits for the first to close.
    LaunchedEffect(Unit) {
        model.invalidEmail.collect {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.entry_mail_missing_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    // uiState.email is read when close emits, so the previous screen receives the address as it is
    // at that moment. If there is no previous entry or savedStateHandle, the safe calls skip the
    // write but popBackStack still runs.
    LaunchedEffect(Unit) {
        model.close.collect {
            activity.findNavController(R.id.nav_host_fragment).apply {
                previousBackStackEntry?.savedStateHandle?.set("email", uiState.email)
                popBackStack()
            }
        }
    }
    // Each modal stays on screen only while its flag in uiState is true. Its dismiss callback asks
    // the view model to clear that flag.
    if (uiState.showUserExisted) {
        // The flag is cleared after navigating because it lives in the view model. Otherwise the
        // modal would still be showing when the user comes back to this screen.
        UserExistedModal(
            dismiss = { model.hideUserExisted() },
            changePassword = {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_entryFragment_to_passwordChangeFragment)
                model.hideUserExisted()
            },
        )
    }
    if (uiState.showEmailDisabled) {
        EmailDisabledModal(
            dismiss = { model.hideEmailDisabled() }
        )
    }

    if (uiState.showEntryCompleted) {
        EntryCompletedModal(
            dismiss = { model.hideCompleted() }
        )
    }
    // back only pops the stack. Unlike the close event, it does not pass the email back to the
    // previous screen.
    EntryContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        setEmail = { model.setEmail(it) },
        entry = { model.entry() },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
    )
}

/**
 * Stateless apart from focus, scroll and keyboard helpers. Everything it shows comes from uiState,
 * and every action goes out through the three callbacks.
 */
@Composable
private fun EntryContent(
    uiState: EntryUiState,
    snackbarHostState: SnackbarHostState,
    setEmail: (String) -> Unit,
    entry: () -> Unit,
    back: () -> Unit
) {
    // Attached to the email field so that the send action and the button can release its focus
    // before submitting.
    val keyboardFocusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // enterAlwaysScrollBehavior hides the top bar as the content scrolls up and brings it back on
    // any downward scroll. It only receives those scroll events through the nestedScroll modifier
    // on the Scaffold.
    val scrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // imePadding shrinks the Scaffold above the software keyboard, so the field and button stay
    // reachable.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = stringResource(R.string.close)
                        )
                    }
                },
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                scrollBehavior = scrollBehavior,
            )
        },
        snackbarHost = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The host sits in a full-size Box aligned TopCenter, so snackbars appear at the
                // top of the screen rather than at Scaffold's usual bottom position.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { pad ->
        Column(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .clickable(
                    interactionSource = null,
                    indication = null
                ) { focusManager.clearFocus() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caution message uses the error color so it stands out above the other text.
            Text(
                text = stringResource(R.string.entry_caution_message),
                color = MaterialTheme.colorScheme.error
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = buildAnnotatedString {
                    // Walks the message left to right with a cursor called current. Each document
                    // name it finds becomes a URL link, and the text between links is appended as
                    // plain text. Example: "Agree to Terms and Privacy." gives plain "Agree to "
                    // (indices 0–8), linked "Terms" at 9 with current = 14, plain " and ", linked
                    // "Privacy" at 19 with current = 26, then the tail ".".
                    val entryCheckTermsOfService =
                        stringResource(R.string.entry_check_terms_of_service)
                    var current = 0
                    // Turn each document name found in the message into a link
                    listOf(
                        stringResource(R.string.terms_of_service) to "https://company.example/terms-of-service",
                        stringResource(R.string.privacy_policy) to "https://company.example/privacy-policy"
                    ).forEach { (part, url) ->
                        val index = entryCheckTermsOfService.indexOf(part, current)
                        // Each search starts at current, so the names must appear in list order.
                        // If a name is missing, or comes before the previous match, it is skipped
                        // and stays plain text inside a later substring.
                        if (index == -1) return@forEach
                        append(entryCheckTermsOfService.substring(current, index))
                        withLink(
                            LinkAnnotation.Url(
                                url = url,
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            )
                        ) {
                            append(part)
                        }
                        // Moving the cursor past the linked name keeps that text from being
                        // appended a second time.
                        current = index + part.length
                    }
                    // Appends whatever follows the last link. If no name matched, current is still
                    // 0 and the whole message is appended unlinked.
                    if (current < entryCheckTermsOfService.length) {
                        append(entryCheckTermsOfService.substring(current))
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(R.string.entry_description_message))
            Spacer(modifier = Modifier.height(16.dp))
            // The field is disabled while a request is loading. Every edit is passed straight to
            // setEmail, and the displayed value always comes back from uiState.
            OutlinedTextField(
                value = uiState.email,
                onValueChange = setEmail,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(keyboardFocusRequester),
                enabled = !uiState.isLoading,
                label = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.ic_email),
                            contentDescription = null
                        )
                        Text(text = stringResource(R.string.e_mail_address))
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(onSend = {
                    keyboardFocusRequester.freeFocus()
                    keyboard?.hide()
                    entry()
                }),
                singleLine = true,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Disabling the button while loading prevents a second submit during a pending
            // request. The label is swapped for a 24dp spinner until isLoading turns false.
            Button(
                onClick = {
                    keyboardFocusRequester.freeFocus()
                    keyboard?.hide()
                    entry()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading
            ) {
                if (uiState.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text(text = stringResource(R.string.entry_button))
                }
            }
        }
    }
}

/**
 * The preview wraps an empty AppTheme block, so it renders only the theme with no EntryContent
 * inside.
 */
@Preview(showBackground = true)
@Composable
private fun EntryContentPreview() {
    AppTheme {}
}
