/*
 * Shows a login form inside a Fragment by hosting Jetpack Compose content in a ComposeView.
 * LoginScreen is the stateful part. It gets the LoginViewModel, renders its uiState and feeds an
 * "email" value from the navigation back stack entry into the view model. It also turns the view
 * model's navigation, missingValues and loginFailure flows into screen changes or snackbars.
 * LoginContent is stateless: it takes the state and every callback as parameters, so edits and
 * presses go back up to the view model or the nav controller.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The Hilt entry point annotation lets viewModels() below obtain a Hilt-provided view model.
 */
@AndroidEntryPoint
class LoginFragment : Fragment() {

    /**
     * Returns a ComposeView instead of inflating a layout, so the whole screen is drawn by Compose
     * under AppTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches. The LaunchedEffect collectors below are therefore cancelled
            // with the view and started again when onCreateView builds a new ComposeView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LoginScreen()
                }
            }
        }
    }

    /**
     * Wires the view model's state and one-shot event flows to the UI, then hands all drawing to
     * LoginContent.
     */
    @Suppress("FunctionName")
    @Composable
    fun LoginScreen() {
        // viewModels() looks the instance up in the fragment's ViewModelStore, so each
        // recomposition gets the same LoginViewModel.
        val loginViewModel: LoginViewModel by viewModels()

        // Collecting as State recomposes the screen each time uiState emits a new value.
        val uiState by loginViewModel.uiState.collectAsState()

        // Remembered so the same host, with any snackbar it is showing, survives recomposition.
        val snackBarHostState = remember { SnackbarHostState() }

        // The current back stack entry's saved state serves as the source of an email value. It is
        // null when there is no current entry, and then the email collector below does nothing.
        val savedStateHandle = Navigation.findNavController(
            requireActivity(), R.id.nav_host_fragment
        ).currentBackStackEntry?.savedStateHandle
        // getStateFlow emits the stored value first, or the default "" when the key is absent.
        // setEmail is therefore called once when the effect starts, and again each time the key is
        // set.
        val emailStateFlow = savedStateHandle?.getStateFlow("email", "")
        // Keyed on Unit, the collector starts once when LoginScreen enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            emailStateFlow?.collect {
                loginViewModel.setEmail(it)
            }
        }

        // Each navigation event maps to one nav graph action. PROFILE_IMAGE goes to
        // action_global_registrationProfileFragment, PROFILE to
        // action_global_registrationImageFragment, and CONTENT to action_global_content_location.
        LaunchedEffect(Unit) {
            loginViewModel.navigation.collect { nav ->
                when (nav) {
                    LoginNavigation.PROFILE_IMAGE -> {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_registrationProfileFragment)
                    }

                    LoginNavigation.PROFILE -> {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_registrationImageFragment)
                    }

                    LoginNavigation.CONTENT -> {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_content_location)
                    }
                }
            }
        }

        // Keyed on the flow instance, so the collector restarts only if the view model exposes a
        // different flow object. showSnackbar suspends until the snackbar is dismissed or times
        // out, so the next event is not collected until the current snackbar ends.
        LaunchedEffect(loginViewModel.missingValues) {
            loginViewModel.missingValues.collect {
                snackBarHostState.showSnackbar(
                    getString(R.string.login_missing_value_message),
                    duration = SnackbarDuration.Short
                )
            }
        }

        // Same pattern as missingValues, but shows the login failure message.
        LaunchedEffect(loginViewModel.loginFailure) {
            loginViewModel.loginFailure.collect {
                snackBarHostState.showSnackbar(
                    getString(R.string.login_failure_message),
                    duration = SnackbarDuration.Short
                )
            }
        }

        // The Scaffold supplies the snackbar host, and innerPadding is passed on so the form stays
        // clear of the scaffold's insets. Sign-up and forgot-password go straight to the nav
        // controller, while login is delegated to the view model.
        Scaffold(modifier = Modifier.fillMaxSize(), snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState
            )
        }) { innerPadding ->
            LoginContent(
                modifier = Modifier.padding(innerPadding),
                uiState = uiState,
                setEmail = loginViewModel::setEmail,
                setPassword = loginViewModel::setPassword,
                attemptLogin = loginViewModel::attemptLogin,
                navigateSignUp = {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.nav_host_fragment
                    ).navigate(R.id.action_loginFragment_to_entryFragment)
                },
                navigatePasswordChange = {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.nav_host_fragment
                    ).navigate(R.id.action_loginFragment_to_passwordChangeFragment)
                },
            )
        }
    }

    /**
     * Reads only uiState and reports input through callbacks, which lets the preview below render
     * it without a view model.
     */
    @Suppress("FunctionName")
    @Composable
    fun LoginContent(
        modifier: Modifier,
        uiState: LoginUiState,
        setEmail: (String) -> Unit,
        setPassword: (String) -> Unit,
        attemptLogin: () -> Unit,
        navigateSignUp: () -> Unit,
        navigatePasswordChange: () -> Unit
    ) {
        // Remembered focus requesters let the keyboard's Next action move from the email field to
        // the password field. Each action also uses them to free focus from both fields.
        val emailFocusRequester = remember { FocusRequester() }
        val passwordFocusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // Vertical scrolling on the outer Box keeps the form reachable when the keyboard or a
        // small screen leaves less height than the content needs. The caller's modifier, carrying
        // the scaffold padding, goes on the inner Column, not the Box.
        Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(
                modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo has a fixed 320dp width with FillWidth scaling, and its height follows
                // the image's aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.ninemonsters_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(320.dp)
                        .wrapContentHeight(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                )

                Spacer(Modifier.height(64.dp))

                // The field shows uiState.email and forwards each edit to setEmail, so typed text
                // appears only after the view model updates uiState. All inputs and buttons are
                // disabled while uiState.isLoading is true, which blocks edits and repeated login
                // attempts during a request. RoundedCornerShape(50) means 50 percent, giving
                // pill-shaped ends.
                OutlinedTextField(
                    value = uiState.email,
                    onValueChange = setEmail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(emailFocusRequester),
                    enabled = !uiState.isLoading,
                    label = { Text("Email") },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { passwordFocusRequester.requestFocus() }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(50),
                )

                // PasswordVisualTransformation masks the input. The Done key runs the same
                // sequence as the login button: free focus, hide the keyboard, then call
                // attemptLogin.
                OutlinedTextField(
                    value = uiState.password,
                    onValueChange = setPassword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(passwordFocusRequester),
                    enabled = !uiState.isLoading,
                    label = { Text("Password") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        emailFocusRequester.freeFocus()
                        passwordFocusRequester.freeFocus()
                        keyboardController?.hide()
                        attemptLogin()
                    }),
                    singleLine = true,
                    shape = RoundedCornerShape(50)
                )

                Spacer(Modifier.height(16.dp))

                // Focus is freed and the keyboard hidden before the callback runs, so the keyboard
                // is closed before login starts.
                Button(
                    onClick = {
                        emailFocusRequester.freeFocus()
                        passwordFocusRequester.freeFocus()
                        keyboardController?.hide()
                        attemptLogin()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading
                ) {
                    // While loading, a 24dp spinner replaces the label inside the now-disabled
                    // button.
                    if (uiState.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Text(stringResource(R.string.login_button))
                    }
                }

                Spacer(Modifier.height(16.dp))

                // The two dividers split the row's remaining width equally through weight(1f),
                // which centres "OR" between them.
                Row(modifier = Modifier.wrapContentSize()) {
                    HorizontalDivider(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = "OR",
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    )
                }

                Spacer(Modifier.height(16.dp))

                // Sign-up navigates with action_loginFragment_to_entryFragment through the lambda
                // built in LoginScreen.
                Button(
                    onClick = {
                        emailFocusRequester.freeFocus()
                        passwordFocusRequester.freeFocus()
                        keyboardController?.hide()
                        navigateSignUp()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading,
                ) {
                    Text(stringResource(R.string.login_signup_button))
                }

                Spacer(Modifier.height(8.dp))

                // Opens the password change screen through
                // action_loginFragment_to_passwordChangeFragment; like the other controls, it is
                // disabled while loading.
                TextButton(
                    onClick = {
                        emailFocusRequester.freeFocus()
                        passwordFocusRequester.freeFocus()
                        keyboardController?.hide()
                        navigatePasswordChange()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading
                ) {
                    Text(stringResource(R.string.login_forgot_password_button))
                }
            }
        }
    }

    /**
     * Passes LoginUiState(false) and empty lambdas. Field values come from that fixed state, so
     * typing and taps change nothing in the preview.
     */
    @Suppress("FunctionName")
    @Preview
    @Composable
    fun LoginContent_Preview() {
        AppTheme {
            Surface {
                LoginContent(
                    modifier = Modifier,
                    uiState = LoginUiState(false),
                    setEmail = {},
                    setPassword = {},
                    attemptLogin = {},
                    navigateSignUp = {},
                    navigatePasswordChange = {}
                )
            }
        }
    }
}
