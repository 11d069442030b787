/*
 * Shows the confirmation step of a password change: a screen where the user enters a new password,
 * with snackbars for rejected input and a success dialog. PasswordChangeConfirmScreen reads
 * uiState and two event flows from the Hilt view model. It hands the state and callbacks to a
 * stateless content composable, so that composable can be previewed with dummy data. Typing goes
 * to setPassword and the button goes to changePassword, and the view model decides whether to emit
 * an error event or set showSuccess. When showSuccess is true, a dialog appears whose dismissal
 * navigates through the activity's nav controller.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PasswordChangeConfirmScreen(model: PasswordChangeConfirmViewModel = hiltViewModel()) {

    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    // If the context does not resolve to an activity, the elvis branch throws an
    // IllegalStateException. Both back navigation and success navigation depend on this activity's
    // nav_host_fragment controller.
    val activity = context.findActivity() ?: error("activity not found")

    // Remembered so the host survives recomposition; both event collectors and the Scaffold share
    // this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        model.passwordMissing.collect {
            // showSnackbar suspends until its snackbar closes, so this collector is never showing
            // one of its own here. The dismiss therefore clears a snackbar raised by the other
            // collector, and the newest message replaces it instead of queueing behind it.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.password_change_password_missing_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    LaunchedEffect(Unit) {
        model.invalidPassword.collect {
            snackbarHostState.currentSnackbarData?.dismiss()
            // The format arguments 6 and 32 match those in the instruction text above the field,
            // so a change to one needs the same change in the other.
            snackbarHostState.showSnackbar(
                message = context.getString(
                    R.string.invalid_password_message,
                    6, 32
                ),
                duration = SnackbarDuration.Short
            )
        }
    }

    // Pressing back only pops the back stack; the password entered here is not saved anywhere on
    // this screen.
    PasswordChangeConfirmContent(
        uiState = state,
        snackbarHostState = snackbarHostState,
        onConfirmClick = { model.changePassword() },
        onSetPassword = { model.setPassword(it) },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )

    // 成功モーダル
    if (state.showSuccess) {
        // The dialog stays on screen as long as showSuccess is true, because nothing here resets
        // it. Any dismissal navigates with the global auth action.
        SuccessModal(
            onDismiss = { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_auth) }
        )
    }

}

@Composable
private fun PasswordChangeConfirmContent(
    uiState: PasswordChangeConfirmUiState,
    snackbarHostState: SnackbarHostState,
    onConfirmClick: () -> Unit,
    onSetPassword: (TextFieldValue) -> Unit,
    back: () -> Unit
) {

    // With enterAlways, the top bar hides as the content scrolls up and returns on any downward
    // scroll. It receives scroll events through the nestedScroll modifier on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // imePadding shrinks the layout above the soft keyboard. safeDrawing insets keep the content
    // clear of the system bars and cutouts.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        topBar = {
            TopAppBar(
                title = { PasswordChangeConfirmTitle() },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        PasswordChangeConfirmBackIcon()
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->

        val focusManager = LocalFocusManager.current

        // The visibility flag is local remembered state, not part of uiState, so it starts masked
        // every time this content enters composition.
        var passwordVisible by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .pointerInput(Unit) {
                    // A tap on empty space in the column clears focus, which closes the keyboard.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                stringResource(
                    R.string.password_change_resetting_message,
                    6,
                    32,
                )
            )

            // The field is controlled: what it shows comes only from uiState.password. Edits take
            // effect only after the view model stores them and new state flows back.
            OutlinedTextField(
                value = uiState.password,
                onValueChange = onSetPassword,
                modifier = Modifier.fillMaxWidth(),
                label = { PasswordChangeConfirmPasswordLabel() },
                trailingIcon = {
                    // Toggles between masked and plain password display
                    val image = if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // The contentDescription is null, so screen readers get no label for the
                        // visibility toggle.
                        Icon(imageVector = image, contentDescription = null)
                    }
                },
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                singleLine = true
            )

            // No validation happens here; the view model's changePassword decides between the
            // missing, invalid and success outcomes.
            Button(
                onClick = onConfirmClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                PasswordChangeConfirmButtonLabel()
            }
        }

    }

}

@Composable
private fun SuccessModal(onDismiss: () -> Unit) {

    // Captured so either way of closing the dialog can drop focus from the password field before
    // navigating.
    val focusManager = LocalFocusManager.current

    // A tap outside the dialog, the back key and the OK button all run the same two steps, so
    // every kind of dismissal leads to the auth destination.
    AlertDialog(
        onDismissRequest = {
            focusManager.clearFocus()
            onDismiss()
        },
        confirmButton = {
            TextButton(onClick = {
                focusManager.clearFocus()
                onDismiss()
            }) {
                SuccessModalDismissLabel()
            }
        },
        text = {
            SuccessModalText()
        }
    )

}

/**
 * Renders the content in both the light and dark themes, with an empty password and no dialog.
 */
@PreviewLightDark
@Composable
private fun PasswordChangeConfirmContentPreview() = AppTheme {

    val dummyState = PasswordChangeConfirmUiState(
        showSuccess = false,
        password = TextFieldValue("")
    )

    Surface {
        PasswordChangeConfirmContent(
            uiState = dummyState,
            snackbarHostState = SnackbarHostState(),
            onConfirmClick = {},
            onSetPassword = {},
            back = {}
        )
    }

}

/**
 * Previews the success dialog on its own; its no-op callback means dismissing it does nothing.
 */
@Preview
@Composable
private fun SuccessModal_Preview() = AppTheme {
    SuccessModalPreviewContent()
}

@Composable
private fun PasswordChangeConfirmTitle() {
    // This and the helpers below each wrap one string resource in a Text or an Icon, so the layout
    // code above stays free of resource lookups.
    Text(text = stringResource(R.string.password_change_topbar_title))
}

@Composable
private fun PasswordChangeConfirmBackIcon() {
    // The auto-mirrored arrow flips in right-to-left layouts, and the back description is read out
    // by screen readers.
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.desc_back_button)
    )
}

@Composable
private fun PasswordChangeConfirmPasswordLabel() {
    // The label reuses the login screen's password label resource rather than a resource of its
    // own.
    Text(text = stringResource(R.string.login_password_label))
}

@Composable
private fun PasswordChangeConfirmButtonLabel() {
    Text(text = stringResource(R.string.password_change_button))
}

@Composable
private fun SuccessModalDismissLabel() {
    Text(text = stringResource(R.string.ok_button))
}

@Composable
private fun SuccessModalText() {
    Text(text = stringResource(R.string.password_change_success_message))
}

@Composable
private fun SuccessModalPreviewContent() {
    // Gives the dialog preview a no-op dismiss so it renders without a navigation controller.
    SuccessModal(onDismiss = {})
}
