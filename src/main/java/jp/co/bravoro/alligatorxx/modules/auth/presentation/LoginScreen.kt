/*
 * Builds the login screen in Compose. LoginScreen connects a Hilt-provided LoginViewModel to the
 * stateless LoginContent, which draws the form from a LoginUiState and reports edits and clicks
 * through callbacks. LoginScreen collects the view model's uiState for rendering, plus three event
 * flows. The navigation flow becomes actions on the activity's nav_host_fragment controller, while
 * missingValues and loginFailure each show a short snackbar through one shared SnackbarHostState.
 * It also feeds an email from the back stack entry's saved state into the view model, and it
 * intercepts back presses to ask before finishing the activity.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.safeNavigate
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.main.presentation.AppFinishConfirmModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Screen entry point. All navigation and exiting go through the hosting activity, while form state
 * and login requests go through the view model.
 */
@Composable
fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
    val localContext = LocalContext.current
    // Navigation and finishing both need the hosting activity, so composing this screen without
    // one fails here instead of at the first click.
    val activity = localContext.findActivity() ?: throw IllegalStateException("activity not found")
    // Collected as State so that reading .value for LoginContent below recomposes the screen on
    // each new LoginUiState.
    val uiState = model.uiState.collectAsState()
    // Remembered so the same host survives recomposition. The Scaffold and both snackbar effects
    // share it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Plain remember, not rememberSaveable, so an open exit dialog is closed again if the activity
    // is recreated.
    var showExitDialog by remember { mutableStateOf(false) }

    // Always enabled, so a system back press never leaves this screen directly; it only opens the
    // exit confirmation.
    BackHandler(enabled = true) {
        showExitDialog = true
    }

    // Dismissing only hides the modal. Confirming finishes the whole activity rather than popping
    // the back stack.
    if (showExitDialog) {
        AppFinishConfirmModal(
            onDismissRequest = { showExitDialog = false },
            onConfirm = { activity.finish() }
        )
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Each navigation value maps to one global action, made through
    // safeNavigate on the activity's nav host.
    LaunchedEffect(Unit) {
        model.navigation.collect { navigation ->
            when (navigation) {
                LoginNavigation.PROFILE_IMAGE -> activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                    R.id.action_global_registrationProfileFragment
                )

                LoginNavigation.PROFILE -> activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                    R.id.action_global_registrationImageFragment
                )

                LoginNavigation.CONTENT -> activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                    R.id.action_global_contents
                )
            }
        }
    }

    // Takes over an email address placed in the current back stack entry's saved state.
    LaunchedEffect(Unit) {
        // If there is no current back stack entry, the safe-call chain yields null and this effect
        // ends without collecting anything.
        val savedStateHandle = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle
        // A StateFlow hands its current value to a new collector first. So setEmail runs once at
        // start with the stored value or the default, and then again on each later write to the
        // "email" key, replacing whatever the field held.
        savedStateHandle?.getStateFlow("email", "")?.collect {
            model.setEmail(TextFieldValue(it))
        }
    }

    // showSnackbar suspends until the snackbar is dismissed, and collect handles one value at a
    // time. Events that arrive meanwhile wait and are shown one after another instead of
    // overlapping. The effect restarts if the view model hands out a different flow instance.
    LaunchedEffect(model.missingValues) {
        model.missingValues.collect {
            snackbarHostState.showSnackbar(
                message = localContext.getString(R.string.login_missing_value_message),
                actionLabel = null,
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
        }
    }

    // Same pattern as the missing-values effect, but with the login failure message.
    LaunchedEffect(model.loginFailure) {
        model.loginFailure.collect {
            snackbarHostState.showSnackbar(
                message = localContext.getString(R.string.login_failure_message),
                actionLabel = null,
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
        }
    }

    // Sign-up and password-change navigation happen here directly, not through the view model's
    // navigation flow. Login itself is only requested, and its outcome comes back through the
    // flows collected above.
    LoginContent(
        uiState = uiState.value,
        snackbarHostState = snackbarHostState,
        setEmail = {
            model.setEmail(it)
        },
        setPassword = {
            model.setPassword(it)
        },
        attemptLogin = {
            model.attemptLogin()
        },
        navigateSignUp = {
            activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                R.id.action_loginFragment_to_entryFragment
            )
        },
        navigatePasswordChange = {
            activity.findNavController(R.id.nav_host_fragment).safeNavigate(
                R.id.action_loginFragment_to_passwordChangeFragment
            )
        },
    )
}

/**
 * Stateless form: every value comes from uiState and every change leaves through a callback, so it
 * can be previewed with fixed state. The given modifier is applied to the inner Column, not to the
 * Scaffold. While uiState.isLoading is true, both fields and all three buttons are disabled.
 */
@Composable
fun LoginContent(
    modifier: Modifier = Modifier,
    uiState: LoginUiState,
    snackbarHostState: SnackbarHostState,
    setEmail: (TextFieldValue) -> Unit,
    setPassword: (TextFieldValue) -> Unit,
    attemptLogin: () -> Unit,
    navigateSignUp: () -> Unit,
    navigatePasswordChange: () -> Unit
) {
    val emailFocusRequester = remember { FocusRequester() }
    // Lets the email field's Next action move focus straight to the password field.
    val passwordFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // imePadding shrinks the Scaffold when the keyboard opens, and the vertical scroll below lets
    // the form be moved into view instead of staying covered.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .focusable()
                .pointerInput(Unit) {
                    // A tap anywhere outside a field clears focus, which also closes the keyboard.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                        }
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Aligned to the center of the Box, overriding the Box's TopStart content alignment
            // for this child.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Decorative logo, hence no content description. FillWidth scales it to the 320dp
                // width, and the height follows the image's aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.ninemonsters_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(320.dp)
                        .wrapContentHeight(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                )

                Spacer(Modifier.height(64.dp))

                // Uses an email keyboard with a Next action that hands focus to the password
                // field.
                OutlinedTextField(
                    value = uiState.email,
                    onValueChange = setEmail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(emailFocusRequester),
                    enabled = !uiState.isLoading,
                    label = { Text("メールアドレス") },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            passwordFocusRequester.requestFocus()
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(50)
                )

                // Masked input. The Done action clears focus and then requests login, the same
                // path the login button takes.
                OutlinedTextField(
                    value = uiState.password,
                    onValueChange = setPassword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(passwordFocusRequester),
                    enabled = !uiState.isLoading,
                    label = { Text("パスワード") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            attemptLogin()
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(50)
                )

                Spacer(Modifier.height(16.dp))

                // Clears focus first so the keyboard is hidden before the login request starts.
                Button(
                    onClick = {
                        focusManager.clearFocus()
                        attemptLogin()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading
                ) {
                    // The spinner replaces the label while loading. Because the button is disabled
                    // at the same time, it cannot be pressed again until isLoading turns false.
                    if (uiState.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Text(stringResource(id = R.string.login_button))
                    }
                }

                Spacer(Modifier.height(16.dp))

                // ログインとサインアップの separator_or_string
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both dividers have weight 1, so they take equal shares of the space left
                    // beside the OR text and stay vertically centered on it.
                    HorizontalDivider(
                        modifier = Modifier
                            .weight(1.0f)
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = "OR",
                        modifier = Modifier
                            .padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .weight(1.0f)
                            .align(Alignment.CenterVertically)
                    )
                }

                Spacer(Modifier.height(16.dp))

                // This button and the password-change button below only clear focus and call their
                // callbacks; neither touches uiState.
                Button(
                    onClick = {
                        focusManager.clearFocus()
                        navigateSignUp()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading
                ) {
                    Text(text = "アカウントを作る")
                }

                Spacer(Modifier.height(8.dp))

                TextButton(
                    onClick = {
                        focusManager.clearFocus()
                        navigatePasswordChange()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading
                ) {
                    Text(text = "パスワードを忘れた方はこちら")
                }
            }
        }
    }
}

/**
 * Renders a filled-in, idle form for the design preview, with callbacks that do nothing.
 */
@Preview(
    name = "LoginContent",
    showBackground = true
)
@Composable
private fun LoginContent_Preview() {
    AppTheme {
        LoginContent(
            uiState = LoginUiState(
                email = TextFieldValue("user@mail.example"),
                password = TextFieldValue("password"),
                isLoading = false
            ),
            snackbarHostState = SnackbarHostState(),
            setEmail = {},
            setPassword = {},
            attemptLogin = {},
            navigateSignUp = {},
            navigatePasswordChange = {}
        )
    }
}

/**
 * Passes its arguments positionally in LoginContent's parameter order, wrapped in a Surface so the
 * theme background is drawn behind the form.
 */
@Preview
@Composable
private fun LoginScreenPreview() {
    AppTheme {
        Surface {
            LoginContent(
                Modifier,
                LoginUiState(false),
                SnackbarHostState(),
                {},
                {},
                {},
                {},
                {},
            )
        }
    }
}
